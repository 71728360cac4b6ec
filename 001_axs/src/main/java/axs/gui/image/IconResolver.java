package axs.gui.image;

public class IconResolver {
}
