package axs.gui.bean.editors.text;

/**
 * This is the Gate Time editor. <br>
 * Range 1 to 3600 = 1h.
 */
public class GateTimeEditor extends NumberTextEditor 
{
	/** 1 */
	@Override
	protected int getMinValue()
	{
		return 1;
	}

	/** 3600 = 1h */
	@Override
	protected int getMaxValue()
	{
		return 3600;
	}
}
