package axs.gui.components.viewers;

public class TitlePropertiesViewer {
}
