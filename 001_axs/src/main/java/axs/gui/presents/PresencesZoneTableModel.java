package axs.gui.presents;

public class PresencesZoneTableModel {
}
