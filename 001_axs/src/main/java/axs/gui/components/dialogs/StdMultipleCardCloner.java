package axs.gui.components.dialogs;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.util.CloneUtils;
import axs.wsm.beans.CardBean;

/**
 * Makes a number of cards as copies of a model card, each with the next clear code.
 */
public class StdMultipleCardCloner {

	/**
	 * Task writing the cards to the server, one after the other, until done or stopped.
	 */
	static class CardCreatorTask {

		private final int lengthOfTask;

		private int current = 0;

		private boolean done = false;

		private boolean canceled = false;

		private final CardBean model;

		private final long firstCode;

		CardCreatorTask(CardBean model, int lengthOfTask, long firstCode) {
			this.model = model;
			this.lengthOfTask = lengthOfTask;
			this.firstCode = firstCode;
		}

		/**
		 * Progress and flags are reset before each run, so the same task object can be started
		 * again.
		 */
		void go() {
			current = 0;
			done = false;
			canceled = false;
			new StdMultipleCardClonerCardCreatorTaskClosure(this).start();
		}

		private void createCard(int index, CardBean model, long firstCode) {
			CardBean card = (CardBean) CloneUtils.clone(model);
			// The copy must not keep the model's id.
			card.setId(0);
			// Card index i gets clear code firstCode + i, for example firstCode 1000 and index 3
			// give "1003". The sum is long, so codes beyond the int range do not wrap.
			card.setClearCode(String.valueOf(firstCode + index));
			try {
				ServiceManager.instance().writeBean(card);
			}
			catch (Exception e) {
				GuiLogger.error(StdMultipleCardCloner.class, "card " + card.getClearCode() + " not created", e);
			}
		}

		/**
		 * Static access to the private fields and to createCard for classes outside this one.
		 */
		static int _access$200(CardCreatorTask task) {
			return task.lengthOfTask;
		}

		static int _access$302(CardCreatorTask task, int current) {
			task.current = current;
			return current;
		}

		static boolean _access$502(CardCreatorTask task, boolean done) {
			task.done = done;
			return done;
		}

		static boolean _access$600(CardCreatorTask task) {
			return task.canceled;
		}

		static CardBean _access$800(CardCreatorTask task) {
			return task.model;
		}

		static long _access$900(CardCreatorTask task) {
			return task.firstCode;
		}

		static void _access$1000(CardCreatorTask task, int index, CardBean model, long firstCode) {
			task.createCard(index, model, firstCode);
		}
	}
}
