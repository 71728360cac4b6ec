/*
 * Runnable that, when run, passes its stored change event to applyChange on the object returned by
 * BeanLoader.access$200.
 */
package axs.gui.xpoint.touch;

import axs.client.event.ObjectChangeEvent;

final class ProcessEvent implements Runnable {

	final BeanLoader loader;
	final ObjectChangeEvent event;

	ProcessEvent(BeanLoader loader, ObjectChangeEvent event) {
		this.loader = loader;
		this.event = event;
	}

	@Override
	public void run() {
		BeanLoader.access$200(loader).applyChange(event);
	}
}
