package axs.gui.presents;

public class PresencesZoneFrame {
}
