package axs.gui.bean.editors.text;

/**
 * This is the send token time editor.<br>
 * Valid values are in the range [5-99].
 */
public class EthChorusSendTokenTimeEditor extends NumberTextEditor
{
	/**
	 * Valid values are in the range [5-99]. 
	 * 
	 * @return 5
	 */
	@Override
	protected int getMinValue()
	{
		return 5;
	}

	/**
	 * Valid values are in the range [5-99]. 
	 * 
	 * @return 99
	 */
	@Override
	protected int getMaxValue()
	{
		return 99;
	}

}
