package axs.gui.components.dialogs;

public class AboutDialog {
}
