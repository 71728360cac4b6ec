package axs.gui.util;

public class ContactForPrintPass {
}
