package axs.gui.image;

public class TreeIconResolver {
}
