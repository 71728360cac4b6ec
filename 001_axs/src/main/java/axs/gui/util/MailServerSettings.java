package axs.gui.util;

public class MailServerSettings {
}
