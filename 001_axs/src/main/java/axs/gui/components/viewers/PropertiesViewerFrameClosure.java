package axs.gui.components.viewers;

public class PropertiesViewerFrameClosure {
}
