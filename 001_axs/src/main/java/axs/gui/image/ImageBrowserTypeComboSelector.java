package axs.gui.image;

public class ImageBrowserTypeComboSelector {
}
