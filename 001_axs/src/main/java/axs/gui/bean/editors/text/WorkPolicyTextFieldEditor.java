/*
 * Short numeric field, 60 wide, accepting values from 0 to 3650.
 */
package axs.gui.bean.editors.text;

public class WorkPolicyTextFieldEditor extends XShortTextFieldEditor {
	
	@Override
	public void build() {
    	super.build();
    }
	
	@Override
	protected int getPreferredWidth() {
		return 60;
	}
	
	@Override
	protected int getMaxValue() {
		return 3650;
	}
	
	@Override
	protected int getMinValue() {
		return 0;
	}
}
