package axs.gui.report;

public class AxsJasperViewer {
}
