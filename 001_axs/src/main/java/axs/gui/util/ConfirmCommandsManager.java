/*
 * Asks the user to confirm a command on a target in a modal yes/no dialog over the main frame,
 * using single-target or multi-target wording.
 */
package axs.gui.util;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;

import javax.swing.JOptionPane;

public class ConfirmCommandsManager {

	public enum TypeQuestionConfirm {
		SINGLE_TARGET_COMM("Dialog.question.confirmCommand"),
		MULTI_TAGET_COMM("Dialog.question.confirmMultitargetCommand");

		private final String questionKey;

		private TypeQuestionConfirm(String questionKey) {
			this.questionKey = questionKey;
		}

		String getQuestionKey() {
			return questionKey;
		}
	}

	private ConfirmCommandsManager() {
	}

	public static boolean confirmCommand(BaseDescriptor target, String commandName, ConfirmInfo info) {
		// Defaults to the single-target wording.
		return confirmCommand(target, commandName, info, TypeQuestionConfirm.SINGLE_TARGET_COMM);
	}

	public static boolean confirmCommand(BaseDescriptor target, String commandName, ConfirmInfo info, TypeQuestionConfirm type) {
		String command = GuiUtils.getCommandString(commandName);
		String targetName = target != null ? GuiUtils.getName(target) : "";
		// The localized question receives the command text and the target name as its two
		// parameters; a null target gives an empty name.
		String question = ResourceManager.getParamString(type.getQuestionKey(), new Object[] {command, targetName});
		int answer = JOptionPane.showConfirmDialog(GuiManager.getFrame(), question, ResourceManager.getString("Dialog.question"),
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Only Yes confirms; No, or closing the dialog, returns false.
		return answer == JOptionPane.YES_OPTION;
	}
}
