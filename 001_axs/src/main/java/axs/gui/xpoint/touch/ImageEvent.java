/*
 * Runnable that, when run, tells the object returned by ImageLoader.access$100 that the image with
 * the event's bean id changed.
 */
package axs.gui.xpoint.touch;

import axs.client.event.ObjectChangeEvent;

final class ImageEvent implements Runnable {

	final ImageLoader loader;
	final ObjectChangeEvent event;

	ImageEvent(ImageLoader loader, ObjectChangeEvent event) {
		this.loader = loader;
		this.event = event;
	}

	@Override
	public void run() {
		ImageLoader.access$100(loader).imageChanged(event.getBeanId());
	}
}
