/*
 * Turns extended beans into the values a receiver keeps under the bean id, and feeds both bulk
 * loads and single change events to that receiver. Each factory pairs a transform (a ToCore
 * conversion, identity, or ChangeApplierClosure) with a receiver. Every factory except
 * readerApplier wraps a new KeyedStore in a RefreshingReceiver bound to the presentation, while
 * readerApplier writes into the given PreviewReaderRegistry. applyUpdates pushes a batch as one
 * ChangeSource, and applyChange handles one event by deleting the id or re-reading the bean.
 */
package axs.gui.xpoint.touch;

import axs.client.event.ObjectChangeEvent;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.interfaces.db.ITimeModel;
import axs.object.beans.FieldProfileBean;
import axs.object.beans.ItemBean;
import axs.object.beans.ReaderBean;
import axs.util.delta.ChangeReceiver;
import axs.util.delta.ChangeSource;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFieldProfileBean;
import axs.wsm.beans.ExtGraphicConfigurationBean;
import axs.wsm.beans.ExtItemBean;
import axs.wsm.beans.ExtReaderBean;
import axs.wsm.beans.ExtReasonBean;
import axs.wsm.beans.TimeModelBean;
import axs.xpoint.common.control.XpointPresentation;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

/**
 * Applies the beans read by a {@link BeanLoader}, and their changes, to a receiver.
 *
 * @param <E> extended bean type
 * @param <V> value type the receiver keeps
 */
final class ChangeApplier<E extends ExtCoreBean, V> {

	public static ChangeApplier<ExtItemBean, ItemBean> itemApplier(XpointPresentation presentation) {
		return refreshing(presentation, ToCore.<ExtItemBean, ItemBean>of(ItemBean.class));
	}

	public static ChangeApplier<TimeModelBean, ITimeModel> timeModelApplier(XpointPresentation presentation) {
		return refreshing(presentation, new ChangeApplierClosure());
	}

	public static ChangeApplier<ExtGraphicConfigurationBean, ExtGraphicConfigurationBean> graphicCfgApplier(
			XpointPresentation presentation) {
		return refreshing(presentation, Functions.<ExtGraphicConfigurationBean>identity());
	}

	public static ChangeApplier<ExtFieldProfileBean, FieldProfileBean> profileApplier(XpointPresentation presentation) {
		return refreshing(presentation, ToCore.<ExtFieldProfileBean, FieldProfileBean>of(FieldProfileBean.class));
	}

	public static ChangeApplier<ExtReasonBean, ExtReasonBean> reasonApplier(XpointPresentation presentation) {
		return refreshing(presentation, Functions.<ExtReasonBean>identity());
	}

	public static ChangeApplier<ExtReaderBean, ReaderBean> readerApplier(PreviewReaderRegistry registry) {
		return new ChangeApplier<ExtReaderBean, ReaderBean>(ToCore.<ExtReaderBean, ReaderBean>of(ReaderBean.class), registry);
	}

	/**
	 * Each call builds its own KeyedStore, so appliers made by separate calls never share stored
	 * values.
	 */
	private static <E extends ExtCoreBean, V> ChangeApplier<E, V> refreshing(XpointPresentation presentation,
			Function<? super E, ? extends V> transform) {
		return new ChangeApplier<E, V>(transform, new RefreshingReceiver<Integer, V>(presentation, new KeyedStore<V>()));
	}

	private final Function<? super E, ? extends V> transform;
	private final ChangeReceiver<Integer, V> receiver;

	private ChangeApplier(Function<? super E, ? extends V> transform, ChangeReceiver<Integer, V> receiver) {
		this.transform = Preconditions.checkNotNull(transform);
		this.receiver = Preconditions.checkNotNull(receiver);
	}

	public void deleteAll() {
		receiver.deleteAll();
	}

	/**
	 * The batch is wrapped in a single ChangeSource passed to takeFrom, so the receiver decides
	 * how and when the batch is applied.
	 */
	public void applyUpdates(final Collection<? extends E> beans) {
		receiver.takeFrom(new ChangeSource<Integer, V>() {
			@Override public void applyTo(ChangeReceiver<? super Integer, ? super V> target) {
				// beans is iterated only when applyTo runs, so changes made to the collection
				// before then are seen; each bean is keyed by its getId().
				for (E bean : beans)
					target.insertOrUpdate(bean.getId(), transform.apply(bean));
			}
		});
	}

	/**
	 * Callers must pass only events of this applier's bean type, since the cast to E is unchecked.
	 */
	@SuppressWarnings("unchecked")
	public void applyChange(ObjectChangeEvent event) {
		// Deletions are applied without a remote read.
		if (event.getEventType() == ObjectChangeEvent.OBJECT_DELETED) {
			receiver.delete(event.getBeanId());
			return;
		}
		try {
			ExtCoreBean bean = ServiceManager.instance().readBean(event.getBeanId(), event.getBeanType());
			// A null read is treated as a deletion of that id.
			if (bean == null)
				receiver.delete(event.getBeanId());
			else
				receiver.insertOrUpdate(event.getBeanId(), transform.apply((E) bean));
		} catch (RemoteException e) {
			// On a RemoteException the receiver is left unchanged and the error is only logged.
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Receiver that keeps the values by key.
	 */
	private static final class KeyedStore<V> implements ChangeReceiver<Integer, V> {
		/**
		 * Plain HashMap; every access goes through the synchronized methods below.
		 */
		private final Map<Integer, V> values = Maps.newHashMap();

		@Override public synchronized void insertOrUpdate(Integer key, V value) {
			values.put(key, value);
		}

		@Override public synchronized void delete(Integer key) {
			values.remove(key);
		}

		@Override public synchronized void deleteAll() {
			values.clear();
		}

		/**
		 * Runs the source against this store while holding its lock, so a whole batch lands
		 * without interleaving with other calls on the same store.
		 */
		@Override public synchronized void takeFrom(ChangeSource<? extends Integer, ? extends V> source) {
			source.applyTo(this);
		}
	}
}
