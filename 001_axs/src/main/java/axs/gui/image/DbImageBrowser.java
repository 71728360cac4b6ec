package axs.gui.image;

public class DbImageBrowser {
}
