package axs.gui.bean.editors.varied;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;

import javax.swing.JOptionPane;

/**
 * Asks on which list (gray or black, following the rights of the operator) a user
 * becomes unwelcome, then sends the command of the {@link CommandSetUnwelcomeUserEditor}.
 */
public class SetUnwelcomeDialog {

	private final CommandSetUnwelcomeUserEditor editor;
	private final short beanType;

	public SetUnwelcomeDialog(CommandSetUnwelcomeUserEditor editor, short beanType) {
		this.editor = editor;
		this.beanType = beanType;
	}

	/** Shows the question and, when confirmed with a list chosen, executes the command. */
	public void show() {
		boolean gray = ServiceManager.instance().hasRight(beanType, CommandSetUnwelcomeUserEditor.RIGHT_GRAYLIST_ADD);
		boolean black = ServiceManager.instance().hasRight(beanType, CommandSetUnwelcomeUserEditor.RIGHT_BLACKLIST_ADD);
		if (!gray && !black) {
			AxsDialogs.warnDialog(ResourceManager.getString("commandsUser.Unwelcome.noRight"));
			return;
		}
		int answer = AxsDialogs.dialogConfirmCancel(new Object[] {
				ResourceManager.getString("commandsUser.UnwelcomeInsert"), editor.popUpUnwelcomeInsert(gray, black) });
		if (answer != JOptionPane.OK_OPTION) {
			return;
		}
		if (!editor.isGrayListSelected() && !editor.isBlackListSelected()) {
			AxsDialogs.warnDialog(ResourceManager.getString("commandsUser.Unwelcome.selectList"));
			return;
		}
		editor.executeCommandInsert();
	}
}
