package axs.gui.util;

public class ImagesExportSettings {
}
