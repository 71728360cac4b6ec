package axs.gui.util;

public class BeanDependencies {
}
