package axs.gui.apps.urm.search;

public class ParticipantUtilities {
}
