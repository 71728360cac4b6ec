package axs.gui.managers;

public class PresencesZoneManager {
}
