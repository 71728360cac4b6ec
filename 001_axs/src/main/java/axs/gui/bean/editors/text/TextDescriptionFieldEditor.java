/*
 * A text field editor that reports 300 as its preferred width.
 */
package axs.gui.bean.editors.text;

import javax.swing.event.DocumentListener;

public class TextDescriptionFieldEditor extends TextFieldEditor implements DocumentListener
{
	protected int getPreferredWidth()
	{
		return 300;
	}
}
