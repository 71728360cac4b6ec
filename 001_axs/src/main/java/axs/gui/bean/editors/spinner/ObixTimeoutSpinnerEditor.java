/*
 * Timeout editor built on MinMaxSpinnerEditor with the arguments 1 and 60.
 */
package axs.gui.bean.editors.spinner;

public class ObixTimeoutSpinnerEditor extends MinMaxSpinnerEditor {
	public ObixTimeoutSpinnerEditor() {
		super(1, 60);
	}
}
