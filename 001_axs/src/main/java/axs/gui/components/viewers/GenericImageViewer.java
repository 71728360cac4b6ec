package axs.gui.components.viewers;

public interface GenericImageViewer {
}
