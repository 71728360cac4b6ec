package axs.gui.components.varied;

public interface ImageChooserPanel {
}
