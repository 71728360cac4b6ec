package axs.gui.totem.panels;

public class OperationSelectionPanel {
}
