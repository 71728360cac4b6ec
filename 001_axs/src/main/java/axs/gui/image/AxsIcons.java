package axs.gui.image;

public class AxsIcons {
}
