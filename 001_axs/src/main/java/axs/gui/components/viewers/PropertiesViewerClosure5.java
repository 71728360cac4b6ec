package axs.gui.components.viewers;

public class PropertiesViewerClosure5 {
}
