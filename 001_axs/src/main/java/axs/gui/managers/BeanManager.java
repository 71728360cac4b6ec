package axs.gui.managers;

public class BeanManager<T> {
}
