package axs.gui.presents;

public class PresencesZoneRowDescriptor {
}
