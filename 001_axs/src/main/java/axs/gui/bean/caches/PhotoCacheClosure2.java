package axs.gui.bean.caches;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;

/**
 * Object-change listener that, for events on bean type 48, invalidates that bean id in the cache
 * returned by PhotoCache._access$000().
 */
final class PhotoCacheClosure2 implements ObjectChangeListener {
    public void objectChanged(final ObjectChangeEvent event) {
        if (event.getBeanType() == 48) {
            PhotoCache._access$000().invalidate(event.getBeanId());
        }
    }
}
