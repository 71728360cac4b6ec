package axs.gui.presents;

public class PresencesZoneMonitorTinyPanelClosure {
}
