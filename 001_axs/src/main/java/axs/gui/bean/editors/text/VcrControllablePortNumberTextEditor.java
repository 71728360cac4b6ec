/*
 * Port field clamped to 0–65535 whose starting text is the given default.
 */
package axs.gui.bean.editors.text;

public class VcrControllablePortNumberTextEditor extends NumberTextEditor{

	private int defaultValue;

	public VcrControllablePortNumberTextEditor(){
		 this(0);
	}

	public VcrControllablePortNumberTextEditor(int defaultValue){
		super();
	    this.defaultValue = defaultValue;
	}
	
	public void build() {
        super.build();
        
        // A default of 70000 shows "65535" and -5 shows "0"; the no-argument constructor shows
        // "0".
        textField.setText(String.valueOf(Math.max(getMinValue(), Math.min(defaultValue, getMaxValue()))));
    }

	
	protected int getMinValue(){
		return 0;
	}
	
	protected int getMaxValue(){
		return 65535;
	}
}
