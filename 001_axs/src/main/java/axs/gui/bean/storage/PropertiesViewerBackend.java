package axs.gui.bean.storage;

public class PropertiesViewerBackend {
}
