package axs.gui.util.renderer.factories;

public class KeywatcherUserLabelFactory {
}
