package axs.gui.util.image;

public class ImageLoader {
}
