package axs.gui.presents;

public class PresentsZoneAnalyserDetailPanel {
}
