package axs.gui.presents;

public class PresentsZoneTableDescriptor {
}
