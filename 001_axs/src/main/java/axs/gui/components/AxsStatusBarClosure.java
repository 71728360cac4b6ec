package axs.gui.components;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AxsStatusBarClosure extends MouseAdapter {

	private final AxsStatusBar bar;

	AxsStatusBarClosure(AxsStatusBar bar) {
		this.bar = bar;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Reacts to every click, whatever the click count or button.
		AxsStatusBar.access$000(bar);
	}
}
