package axs.gui.components.viewers;

public class PropertiesViewerClosure1x1 {
}
