/*
 * The same context menu with all four entries, including select all.
 */
package axs.gui.util;

public class CopyCutTextFieldPasteMenu extends CopyCutPasteMenu {

	public CopyCutTextFieldPasteMenu() {
		super(true, true, true, true);
	}
}
