package axs.gui.components.dialogs;

public class DialogShower {
}
