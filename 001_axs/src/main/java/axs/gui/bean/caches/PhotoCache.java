package axs.gui.bean.caches;

public class PhotoCache {
}
