/*
 * Narrows the inherited descriptor combo editor to exactly one combo box.
 */
package axs.gui.bean.editors.varied;

public class MonoCardFormatEditor  extends MultipleCardFormatEditor {

	@Override
	protected int getCombocount() {
		return 1;
	}
	
}
