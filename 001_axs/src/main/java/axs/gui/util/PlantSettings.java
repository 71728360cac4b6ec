package axs.gui.util;

public class PlantSettings {
}
