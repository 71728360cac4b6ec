package axs.gui.util;

public class CustomResourceSettings {
}
