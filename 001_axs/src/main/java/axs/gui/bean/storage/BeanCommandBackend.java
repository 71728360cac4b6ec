package axs.gui.bean.storage;

public interface BeanCommandBackend {
}
