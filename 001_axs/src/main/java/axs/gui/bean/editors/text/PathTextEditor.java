/*
 * Text field editor whose overrides set a 50-character limit and a 400-pixel width.
 */
package axs.gui.bean.editors.text;

public class PathTextEditor extends TextFieldEditor
{

	protected int getTextLimit()
	{
		return 50;
	}

	protected int getPreferredWidth()
	{
		return 400;
	}

}
