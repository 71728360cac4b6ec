package axs.gui.bean.editors.text;

/**
 * OBIX user name String editor: maximum 16 characters long.
 */
public class ObixUserTextEditor extends ShortTextFieldEditor {

	@Override
	protected int getTextLimit() {
		return 16;
	}

	@Override
	protected int getPreferredWidth() {
		return 160;
	}
}
