// Stand-in for axs.wsm.beans.ConfirmationCommands of the maker's library, outside this project: how an operator confirms the commands he sends.
package axs.wsm.beans;

public interface ConfirmationCommands {

	int NOT_CONFIRM = 0;
	int EASY_CONFIRM = 1;
	int CONFIRM_WITH_NOTE = 2;
	int CONFIRM_WITH_NOTE_AND_REASON_FREE = 3;
	int CONFIRM_WITH_NOTE_AND_REASON_EDIT = 4;
	int CONFIRM_WITH_NOTE_AND_REASON_SET = 5;
}
