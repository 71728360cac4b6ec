package axs.gui.bean.editors.varied;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;

import javax.swing.JOptionPane;

/**
 * Shows the list (gray or black) a user is unwelcome on and, when confirmed and the
 * operator has the right, sends the removal command of the {@link CommandSetUnwelcomeUserEditor}.
 */
public class RemoveUnwelcomeDialog {

	private final CommandSetUnwelcomeUserEditor editor;
	private final short beanType;

	public RemoveUnwelcomeDialog(CommandSetUnwelcomeUserEditor editor, short beanType) {
		this.editor = editor;
		this.beanType = beanType;
	}

	/** Shows the question and, when confirmed, executes the command. */
	public void show() {
		boolean gray = ServiceManager.instance().hasRight(beanType, CommandSetUnwelcomeUserEditor.RIGHT_GRAYLIST_REMOVE);
		boolean black = ServiceManager.instance().hasRight(beanType, CommandSetUnwelcomeUserEditor.RIGHT_BLACKLIST_REMOVE);
		if (!gray && !black) {
			AxsDialogs.warnDialog(ResourceManager.getString("commandsUser.Unwelcome.noRight"));
			return;
		}
		int answer = AxsDialogs.dialogConfirmCancel(new Object[] { editor.popUpUnwelcomeRemove() });
		if (answer == JOptionPane.OK_OPTION) {
			editor.executeCommandRemove();
		}
	}
}
