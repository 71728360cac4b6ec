package axs.gui.managers;

public class CheckinParticipantManager {
}
