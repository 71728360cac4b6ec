package axs.gui.components.dialogs;

public class ObjectLocator {
}
