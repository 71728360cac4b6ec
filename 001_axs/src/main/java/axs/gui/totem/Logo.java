package axs.gui.totem;

public class Logo {
}
