package axs.gui.components;

public class AxsStatusBarClosure {
}
