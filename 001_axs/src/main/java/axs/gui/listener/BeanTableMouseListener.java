package axs.gui.listener;

public class BeanTableMouseListener {
}
