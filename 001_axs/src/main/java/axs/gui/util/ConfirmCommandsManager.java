package axs.gui.util;

public class ConfirmCommandsManager {
}
