package axs.gui.managers.dependence;

public class DependenceAbstractManager {
}
