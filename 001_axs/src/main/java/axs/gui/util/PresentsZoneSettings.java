package axs.gui.util;

public class PresentsZoneSettings {
}
