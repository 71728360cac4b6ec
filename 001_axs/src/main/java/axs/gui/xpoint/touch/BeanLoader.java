/*
 * Guava service that mirrors a filtered set of beans into a ChangeApplier. Starting clears the
 * applier, registers a change listener, then applies every bean the filter reads as valid. Events
 * the filter finds pertinent are run on the executor as ProcessEvent tasks, and stopping
 * unregisters the listener.
 */
package axs.gui.xpoint.touch;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.wsm.beans.ExtCoreBean;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AbstractService;

import java.util.concurrent.Executor;

final class BeanLoader<E extends ExtCoreBean, V> extends AbstractService {
	
	public static <E extends ExtCoreBean, V>  BeanLoader<E, V> create(
			ChangeApplier<? super E, ? extends V> applier, Executor handle, BeanFilter<E> filter) {
		
		return new BeanLoader<E, V>(applier, handle, filter);
	}

	private final BeanFilter<E> filter;
	private final ChangeApplier<? super E, ? extends V> applier;
	private final Executor executor;
	private final ObjectChangeListener listener;

	public BeanLoader(ChangeApplier<? super E, ? extends V> applier, Executor executor, BeanFilter<E> filter) {
		this.filter = Preconditions.checkNotNull(filter);
		this.applier = Preconditions.checkNotNull(applier);
		this.executor = Preconditions.checkNotNull(executor);
		
		// Pertinence is checked on the notifying thread, and only matching events are queued on
		// the executor.
		this.listener = new ObjectChangeListener() {
			@Override public void objectChanged(ObjectChangeEvent event) {
				if (BeanLoader.this.filter.isPertinent(event)) {
					BeanLoader.this.executor.execute(new ProcessEvent(BeanLoader.this, event));
				}
			}
		};
	}

	@Override
	protected void doStart() {
		// Clearing first means a restarted loader does not keep beans left over from an earlier
		// run.
		applier.deleteAll();
		
		// Registering before the full read means a change made during that read still arrives as
		// an event.
		ServiceManager.instance().register(listener);
		applier.applyUpdates(filter.readAllValid());
		
		// Tells AbstractService that startup finished, moving the service to the running state.
		notifyStarted();
	}
	
	@Override
	protected void doStop() {
		ServiceManager.instance().unregister(listener);
		notifyStopped();
	}

	// Gives classes in other files access to the applier.
	static ChangeApplier access$200(BeanLoader loader) {
		return loader.applier;
	}
}
