package axs.gui.bean.caches;

import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ImageBean;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;

import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;

/**
 * Keeps the photos (image beans) recently read, by image id; a photo changed on the server is read again.
 */
public final class PhotoCache {

    private static final int MAX_PHOTOS = 200;
    private static final int EXPIRE_MINUTES = 30;

    private static final LoadingCache<Integer, Photo> CACHE = CacheBuilder.newBuilder()
        .maximumSize(MAX_PHOTOS)
        .expireAfterAccess(EXPIRE_MINUTES, TimeUnit.MINUTES)
        .build(new PhotoCacheClosure());

    private static boolean enabled = false;

    private PhotoCache() {
    }

    public static LoadingCache<Integer, Photo> instance() {
        return CACHE;
    }

    /**
     * Starts listening to the changes of the images, to drop the photos changed.
     */
    public static synchronized void enable() {
        if (!enabled) {
            enabled = true;
            CACHE.invalidateAll();
            ServiceManager.instance().register(new PhotoCacheClosure2());
        }
    }

    static LoadingCache<Integer, Photo> _access$000() {
        return CACHE;
    }

    /**
     * A photo: the image bean and its icon.
     */
    public static final class Photo {
        private final ImageBean bean;
        private final ImageIcon icon;

        public Photo(ImageBean bean) {
            this.bean = bean;
            this.icon = bean == null || bean.getBlob() == null ? null : new ImageIcon(bean.getBlob());
        }

        public ImageBean getBean() {
            return bean;
        }

        public ImageIcon getIcon() {
            return icon;
        }
    }
}
