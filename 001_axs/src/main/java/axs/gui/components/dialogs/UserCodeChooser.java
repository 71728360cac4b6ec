package axs.gui.components.dialogs;

public class UserCodeChooser {
}
