/*
 * Handles an action whose source is a dialog by dropping that dialog from the dispatcher. It is
 * removed from the list returned by access$100 under that list's own lock, and from one entry of
 * the map returned by access$000 that holds it as value; then access$400 is called.
 */
package axs.gui.managers;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

final class GuiEventDispatcherClosure implements ActionListener {

	private final GuiEventDispatcher dispatcher;

	GuiEventDispatcherClosure(GuiEventDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Object dialog = e.getSource();
		List focusList = GuiEventDispatcher.access$100(dispatcher);
		synchronized (focusList) {
			focusList.remove(dialog);
		}
		GuiEventDispatcher.access$000(dispatcher).values().remove(dialog);
		GuiEventDispatcher.access$400(dispatcher);
	}
}
