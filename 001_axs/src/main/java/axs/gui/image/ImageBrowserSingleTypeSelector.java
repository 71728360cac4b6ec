package axs.gui.image;

public class ImageBrowserSingleTypeSelector {
}
