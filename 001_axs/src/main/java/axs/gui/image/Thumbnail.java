package axs.gui.image;

public class Thumbnail {
}
