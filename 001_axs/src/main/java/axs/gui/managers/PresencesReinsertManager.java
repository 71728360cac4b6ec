package axs.gui.managers;

public class PresencesReinsertManager {
}
