/*
 * Waits on the station's card readers and hands each read to the subclass. A read the subclass
 * accepts ends the wait and moves the owner to the next step; a rejected read shows its error and
 * the step keeps waiting. The waiting flag is set on enter and cleared on leave or on success, and
 * it gates every event. The listener is registered from enter until leave or a successful read.
 */
package axs.gui.totem.panels;

import axs.gui.components.varied.CardReaderListener;
import axs.gui.managers.GuiManager;
import axs.gui.totem.events.UserActivity;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.data.CardReaderEvent;

import com.google.common.base.Supplier;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A step that waits for a card on the readers of the station.
 */
abstract class AbstractCardStepPanel extends AbstractStepPanel implements CardReaderListener {

	private static final long serialVersionUID = 1L;

	private final JLabel message;
	/**
	 * Volatile because it is read on the thread that reports the card and written on the event
	 * thread.
	 */
	private volatile boolean waiting;

	AbstractCardStepPanel(OperationStep step) {
		super(step);
		message = addMessage();
	}

	/**
	 * Returns null when the card is accepted, otherwise the error to show; after an error the step
	 * keeps waiting for another card.
	 */
	protected abstract Supplier<String> cardRead(OperationData data, CardReaderEvent event);

	@Override
	protected void onEnter() {
		message.setText(resource("Totem.card.waiting"));
		owner.setNextEnabled(false);
		waiting = true;
		GuiManager.getCardReadersManager().addCardReaderListener(this);
		GuiManager.getCardReadersManager().startupTrackers();
	}

	@Override
	protected void onLeave() {
		waiting = false;
		GuiManager.getCardReadersManager().removeCardReaderListener(this);
	}

	public void onCardReadEvent(final CardReaderEvent event) {
		if (!waiting) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Checked again because the step may be left between the event and this run.
				if (!waiting) {
					return;
				}
				UserActivity.postEvent();
				Supplier<String> error = cardRead(data, event);
				if (error != null) {
					owner.showError(error);
					return;
				}
				waiting = false;
				GuiManager.getCardReadersManager().removeCardReaderListener(AbstractCardStepPanel.this);
				owner.setNextEnabled(true);
				owner.next();
			}
		});
	}
}
