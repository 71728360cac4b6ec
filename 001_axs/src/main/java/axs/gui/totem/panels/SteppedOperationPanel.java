package axs.gui.totem.panels;

public interface SteppedOperationPanel {
}
