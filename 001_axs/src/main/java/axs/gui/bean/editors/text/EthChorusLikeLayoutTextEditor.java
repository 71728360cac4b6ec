package axs.gui.bean.editors.text;

/**
 * The Chorus Like Layout text editor used to set the chorus like layout property.<br>
 * The text is limited to 80 characters.
 */
public class EthChorusLikeLayoutTextEditor extends TextFieldEditor 
{
	@Override
	protected int getTextLimit()
	{
		return 80;
	}

	@Override
	protected int getPreferredWidth()
	{
		return 400;
	}
}
