package axs.gui.totem.misc;

public class TotemColor {
}
