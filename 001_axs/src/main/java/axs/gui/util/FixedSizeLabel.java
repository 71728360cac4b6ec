package axs.gui.util;

public class FixedSizeLabel {
}
