package axs.gui.workedHour;

public class BitMaskAnalyserTableCellRenderer {
}
