package axs.gui.totem;

public class TotemManager {
}
