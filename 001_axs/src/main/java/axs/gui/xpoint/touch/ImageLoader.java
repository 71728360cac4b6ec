/*
 * Guava service that keeps an XpointPresentation's image current. On start it registers for object
 * change events and calls imageChanged(0). Events with bean type 48 are run on the executor as
 * ImageEvent tasks, and stopping unregisters the listener.
 */
package axs.gui.xpoint.touch;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.xpoint.common.control.XpointPresentation;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractService;

import java.util.concurrent.Executor;

final class ImageLoader extends AbstractService {
	
	private final XpointPresentation presentation;
	private final Executor executor;
	private final ObjectChangeListener listener;

	public ImageLoader(XpointPresentation presentation, Executor executor) {
		this.presentation = Preconditions.checkNotNull(presentation);
		this.executor = Preconditions.checkNotNull(executor);
		this.listener = new ObjectChangeListener() {
			@Override public void objectChanged(ObjectChangeEvent event) {
				// Other bean types are dropped on the notifying thread and never reach the
				// executor.
				if (event.getBeanType() == 48) {
					ImageLoader.this.executor.execute(new ImageEvent(ImageLoader.this, event));
				}
			}
		};
	}

	@Override
	protected void doStart() {
		ServiceManager.instance().register(listener);
		// Called after registering, so a change that arrives during this first refresh is not
		// missed.
		this.presentation.imageChanged(0);
		// Completes the AbstractService start so the service reports itself as running.
		notifyStarted();
	}
	
	@Override
	protected void doStop() {
		ServiceManager.instance().unregister(listener);
		notifyStopped();
	}

	// Gives classes in other files access to the presentation.
	static XpointPresentation access$100(ImageLoader loader) {
		return loader.presentation;
	}
}
