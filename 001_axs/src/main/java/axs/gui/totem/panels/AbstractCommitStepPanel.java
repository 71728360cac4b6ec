/*
 * Sends the operation's data to the server in the background once the step is entered, and shows
 * the outcome in its message. Back is locked while sending and stays locked after success. A
 * failure unlocks back and keeps next disabled, and commit refuses to pass until a send has
 * succeeded.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Supplier;

import java.util.concurrent.Callable;

import javax.swing.JLabel;

/**
 * A step that sends what the operation collected to the server.
 */
abstract class AbstractCommitStepPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	private final JLabel message;
	/**
	 * Reset on every enter, so leaving and re-entering needs a fresh successful send.
	 */
	private boolean committed;

	AbstractCommitStepPanel(OperationStep step) {
		super(step);
		message = addMessage();
	}

	protected abstract Object send(OperationData data) throws Exception;

	@Override
	protected void onEnter() {
		committed = false;
		message.setText(resource("Totem.commit.running"));
		owner.setBackEnabled(false);
		// The data reference is fixed at entry for the background call.
		final OperationData d = data;
		runInBackground(new Callable<Object>() {
			public Object call() throws Exception {
				return send(d);
			}
		}, new StepCallback<Object>() {
			public void succeeded(Object result) {
				committed = true;
				message.setText(resource("Totem.commit.done"));
				owner.setNextEnabled(true);
			}

			public void failed(Throwable cause) {
				message.setText(resource("Totem.commit.failed"));
				owner.setBackEnabled(true);
				owner.setNextEnabled(false);
			}
		});
	}

	@Override
	protected Supplier<String> onCommit() {
		return committed ? null : Translator.forKey("Totem.commit.failed");
	}
}
