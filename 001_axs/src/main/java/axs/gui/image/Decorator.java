package axs.gui.image;

public class Decorator {
}
