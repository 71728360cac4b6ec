package axs.gui.managers;

public class ParticipationManager {
}
