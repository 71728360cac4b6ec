package axs.gui.util;

public class CopyCutTextFieldPasteMenu {
}
