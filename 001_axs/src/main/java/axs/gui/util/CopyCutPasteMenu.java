package axs.gui.util;

public class CopyCutPasteMenu {
}
