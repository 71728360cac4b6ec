package axs.gui.components.panels;

public class SimpleTimeSwapPanel {
}
