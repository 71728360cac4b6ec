package axs.gui.commands;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.Timer;

final class TraceProtocolPanelActionListener implements ActionListener {

	private final TraceProtocolCommandWorker worker;
	private final Object source;

	TraceProtocolPanelActionListener(TraceProtocolCommandWorker worker, Object source) {
		this.worker = worker;
		this.source = source;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// An event without a source falls back to the source given at construction.
		Object origin = e.getSource() != null ? e.getSource() : source;
		Timer timer = TraceProtocolCommandWorker.access$300(worker);
		if (origin == TraceProtocolCommandWorker.access$200(worker)) {
			TraceProtocolCommandWorker.access$600(worker);
		} else if (timer != null && origin == timer) {
			JDialog dialog = TraceProtocolCommandWorker.access$500(worker);
			if (dialog == null || !dialog.isShowing()) {
				timer.stop();
			} else {
				timer.stop();
				TraceProtocolCommandWorker.access$600(worker);
			}
		}
	}
}
