package axs.gui.components.dialogs;

public interface PrintTransactionSummaryZoneRowDescriptor {
}
