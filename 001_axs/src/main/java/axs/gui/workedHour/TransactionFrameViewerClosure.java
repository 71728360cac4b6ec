package axs.gui.workedHour;

public class TransactionFrameViewerClosure {
}
