package axs.gui.util;

public interface BeanAccess {
}
