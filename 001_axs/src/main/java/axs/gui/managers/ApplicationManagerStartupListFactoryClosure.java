package axs.gui.managers;

public class ApplicationManagerStartupListFactoryClosure {
}
