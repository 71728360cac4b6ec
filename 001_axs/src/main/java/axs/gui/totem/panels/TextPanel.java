package axs.gui.totem.panels;

public interface TextPanel {
}
