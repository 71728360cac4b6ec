/*
 * Combo listing beans of type 218, 300 pixels wide.
 */
package axs.gui.bean.editors.combo;

public class AssemblyPointForItemComboEditor extends BeanComboEditor {
	
	protected short getComboBeanType() {
		return 218;
	}
		
	protected int getPreferredWidth() {
		return 300;
	}
	
}
