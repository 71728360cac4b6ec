/*
 * Numeric text editor whose accepted range is 0 to 99, set by overriding the min and max hooks.
 */
package axs.gui.bean.editors.text;

public class TlaOpenGatePulseTimeEditor extends NumberTextEditor
{
	public TlaOpenGatePulseTimeEditor() {}

    protected int getMinValue(){
        return 0;
    }

    protected int getMaxValue(){
        return 99;
    }
}
