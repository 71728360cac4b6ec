package axs.gui.util;

public class MeetingSettings {
}
