package axs.gui.totem;

public class TotemLoginPanel {
}
