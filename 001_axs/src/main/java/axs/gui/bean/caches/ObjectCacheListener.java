package axs.gui.bean.caches;

import axs.wsm.beans.ExtCoreBean;

/**
 * Told of the changes of the objects kept by a cache.
 */
public interface ObjectCacheListener {

    void beanAdded(ExtCoreBean bean);

    void beanChanged(ExtCoreBean newBean, ExtCoreBean oldBean);

    void beanDeleted(int beanId, short beanType);
}
