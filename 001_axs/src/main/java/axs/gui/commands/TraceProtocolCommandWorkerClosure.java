package axs.gui.commands;

import java.awt.Adjustable;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class TraceProtocolCommandWorkerClosure implements AdjustmentListener {

	private final TraceProtocolCommandWorker worker;

	TraceProtocolCommandWorkerClosure(TraceProtocolCommandWorker worker) {
		this.worker = worker;
	}

	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		// While access$000 returns true, each settled change is pushed to the maximum. Changes
		// made during a drag are left alone.
		if (TraceProtocolCommandWorker.access$000(worker)) {
			Adjustable adjustable = e.getAdjustable();
			if (!e.getValueIsAdjusting()) {
				adjustable.setValue(adjustable.getMaximum());
			}
		}
	}
}
