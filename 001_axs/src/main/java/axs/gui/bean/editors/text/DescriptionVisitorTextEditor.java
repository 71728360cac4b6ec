/*
 * Sets the visitor text field's limit to 50 and its preferred width to 400; build adds nothing to
 * the parent.
 */
package axs.gui.bean.editors.text;

public class DescriptionVisitorTextEditor extends TextVisitorFieldEditor
{
	protected int getTextLimit(){
		return 50;
	}

	protected int getPreferredWidth(){
		return 400;
	}

	/* methods ------------------------------------------------------------------------------------------------ */

	public void build() {
		super.build();
	}

}
