package axs.gui.bean.caches;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ImageBean;

import com.google.common.cache.CacheLoader;

/**
 * Cache loader that, on a miss for an id, reads the bean of type 48 with that id through
 * ServiceManager and wraps it in a PhotoCache.Photo; any failure of the read propagates to the
 * cache.
 */
final class PhotoCacheClosure extends CacheLoader<Integer, PhotoCache.Photo> {
    public PhotoCache.Photo load(final Integer beanId) throws Exception {
        return new PhotoCache.Photo((ImageBean)ServiceManager.instance().readBean(beanId.intValue(), (short) 48));
    }
}
