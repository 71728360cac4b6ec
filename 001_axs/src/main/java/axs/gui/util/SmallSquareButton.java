package axs.gui.util;

public class SmallSquareButton {
}
