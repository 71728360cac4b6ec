/*
 * Decides which bean types a preview reads and which of those beans count, by pairing a bean class
 * with a predicate and a list of numeric type codes. readAllValid fetches the beans of each listed
 * type through ServiceManager and keeps those that pass isValid. isPertinent tells whether a
 * change event concerns a listed type and, unless it is a deletion, whether the freshly read bean
 * still passes. A RemoteException is logged and counts as no match.
 */
package axs.gui.xpoint.touch;

import axs.client.event.ObjectChangeEvent;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFieldProfileBean;
import axs.wsm.beans.ExtGraphicConfigurationBean;
import axs.wsm.beans.ExtItemBean;
import axs.wsm.beans.ExtReaderBean;
import axs.wsm.beans.ExtReasonBean;
import axs.wsm.beans.TimeModelBean;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.primitives.Shorts;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The beans of some types that a preview loads, and the changes of them it follows.
 *
 * @param <E> extended bean type
 */
final class BeanFilter<E extends ExtCoreBean> {

	/**
	 * Type codes compared with event.getBeanType() and passed to readBean; each factory except
	 * readers uses exactly one of them.
	 */
	private static final short REASON = 9;
	private static final short TIME_MODEL = 43;
	private static final short ITEM = 62;
	private static final short FIELD_PROFILE = 63;
	private static final short GRAPHIC_CONFIGURATION = 129;

	public static BeanFilter<ExtItemBean> itemFilter() {
		return new BeanFilter<ExtItemBean>(ExtItemBean.class, Predicates.<ExtItemBean>alwaysTrue(), ITEM);
	}

	public static BeanFilter<TimeModelBean> timeModelFilter() {
		return new BeanFilter<TimeModelBean>(TimeModelBean.class, Predicates.<TimeModelBean>alwaysTrue(), TIME_MODEL);
	}

	public static BeanFilter<ExtGraphicConfigurationBean> graphicCfgFilter() {
		return new BeanFilter<ExtGraphicConfigurationBean>(ExtGraphicConfigurationBean.class, new BeanFilterClosure(),
				GRAPHIC_CONFIGURATION);
	}

	public static BeanFilter<ExtFieldProfileBean> profileFilter() {
		return new BeanFilter<ExtFieldProfileBean>(ExtFieldProfileBean.class, Predicates.<ExtFieldProfileBean>alwaysTrue(),
				FIELD_PROFILE);
	}

	public static BeanFilter<ExtReasonBean> reasonFilter() {
		return new BeanFilter<ExtReasonBean>(ExtReasonBean.class, Predicates.<ExtReasonBean>alwaysTrue(), REASON);
	}

	/**
	 * Collects every code from BeanUtils.getAllTypes that BeanUtils.isReader accepts, so one
	 * filter spans all reader types, and hands xpointId to the BeanFilterClosure2 predicate.
	 */
	public static BeanFilter<ExtReaderBean> readers(int xpointId) {
		List<Short> types = new ArrayList<Short>();
		for (short type : BeanUtils.getAllTypes())
			if (BeanUtils.isReader(type))
				types.add(type);
		return new BeanFilter<ExtReaderBean>(ExtReaderBean.class, new BeanFilterClosure2(xpointId), Shorts.toArray(types));
	}

	private final Class<E> beanClass;
	private final Predicate<? super E> predicate;
	private final short[] beanTypes;

	/**
	 * With an empty beanTypes, isPertinent returns false for every event and readAllValid returns
	 * an empty list.
	 */
	private BeanFilter(Class<E> beanClass, Predicate<? super E> predicate, short... beanTypes) {
		this.beanClass = Preconditions.checkNotNull(beanClass);
		this.predicate = Preconditions.checkNotNull(predicate);
		this.beanTypes = beanTypes;
	}

	/**
	 * The type check runs first, so only events of a listed type cost a remote read.
	 */
	public boolean isPertinent(ObjectChangeEvent event) {
		if (!Shorts.contains(beanTypes, event.getBeanType()))
			return false;
		// Deletions of a listed type count without reading the bean or applying the predicate.
		if (event.getEventType() == ObjectChangeEvent.OBJECT_DELETED)
			return true;
		try {
			// isValid also rejects a null or wrongly classed result, because isInstance is false
			// for null.
			return isValid(ServiceManager.instance().readBean(event.getBeanId(), event.getBeanType()));
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			return false;
		}
	}

	/**
	 * Results come grouped in beanTypes order; a type whose read throws is logged and skipped
	 * while the other types still contribute.
	 */
	public Collection<E> readAllValid() {
		List<E> result = new ArrayList<E>();
		for (short type : beanTypes)
			try {
				// The result is iterated untyped, and each element must pass isValid before the
				// cast, so the cast cannot fail.
				Collection<?> beans = ServiceManager.instance().readBean(type, null);
				for (Iterator<?> i = beans.iterator(); i.hasNext();) {
					Object bean = i.next();
					if (isValid(bean))
						result.add(beanClass.cast(bean));
				}
			} catch (RemoteException e) {
				GuiLogger.printEx(e);
			}
		return result;
	}

	/**
	 * True only for a non-null instance of beanClass that the predicate accepts; the class test
	 * runs first so the cast is always legal.
	 */
	private boolean isValid(Object bean) {
		return beanClass.isInstance(bean) && predicate.apply(beanClass.cast(bean));
	}
}
