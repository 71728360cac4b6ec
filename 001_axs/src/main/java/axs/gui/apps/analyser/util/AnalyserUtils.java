package axs.gui.apps.analyser.util;

import axs.gui.interfaces.LanguageListener;
import axs.gui.managers.BundleManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.LocaleUtils;
import axs.wsm.beans.OperatorJournalBean;
import axs.wsm.data.query.DeviceFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.OperatorJournalDescriptor;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Date;

/**
 * Utilities of the analyser
 */
public class AnalyserUtils {

	/** the text shown for a value that a result does not have */
	public static String NOT_AVAILABLE_BRIEF = "[" + ResourceManager.getString("notAvailable.brief") + "]";

	private static final LanguageListener LANGUAGE_LISTENER = new NotAvailableLanguageListener();
	static {
		BundleManager.getInstance().register(LANGUAGE_LISTENER);
	}

	private AnalyserUtils() {
	}

	/**
	 * @return the bean type counted by a search with the given filter
	 */
	public static short getBeanType(Filter filter) {
		if (filter instanceof DeviceFilter && ((DeviceFilter) filter).getTypeId() != null) {
			return ((DeviceFilter) filter).getTypeId().shortValue();
		}
		switch (filter.getFilterType()) {
			case 1:
				return 49;
			case 5:
				return 50;
			case 9:
				return 51;
			case 24:
				return 68;
			case 41:
				return 125;
			case 46:
				return 2;
			case 56:
				return 6;
			case 57:
				return 7;
			case 65:
				return 158;
			case 83:
				return 181;
			case 92:
				return 189;
			default:
				return filter.getBeanType();
		}
	}

	/**
	 * @return the contents of the journal, read from the server
	 */
	public static String getContents(OperatorJournalDescriptor journal) {
		if (journal == null)
			return "";
		try {
			OperatorJournalBean bean = (OperatorJournalBean) ServiceManager.instance().readBean(journal.getId(), (short) 125);
			if (bean != null && bean.getContents() != null)
				return bean.getContents();
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return "";
	}

	/**
	 * @return true if the result has the given property (a dotted path reads nested properties)
	 */
	public static boolean hasProperty(Object result, String property) {
		Object value = result;
		String[] names = property.split("\\.");
		for (int i = 0; i < names.length; i++) {
			if (value == null)
				return i > 0;
			Method getter = getter(value.getClass(), names[i]);
			if (getter == null)
				return false;
			value = invoke(getter, value);
		}
		return true;
	}

	/**
	 * @return the value of the property of the result (a dotted path reads nested properties),
	 *         null if the result does not have it
	 */
	public static Object getProperty(Object result, String property) {
		Object value = result;
		String[] names = property.split("\\.");
		for (int i = 0; i < names.length && value != null; i++) {
			Method getter = getter(value.getClass(), names[i]);
			value = getter == null ? null : invoke(getter, value);
		}
		return value;
	}

	/**
	 * @return the text that shows a value in a detail panel
	 */
	public static String toDisplayString(Object value) {
		if (value == null)
			return "";
		if (value instanceof Date)
			return LocaleUtils.getInstance(5).format((Date) value);
		if (value instanceof Boolean)
			return ResourceManager.getString(((Boolean) value).booleanValue() ? "yes" : "no");
		return String.valueOf(value);
	}

	private static Method getter(Class type, String name) {
		try {
			PropertyDescriptor[] properties = Introspector.getBeanInfo(type).getPropertyDescriptors();
			for (int i = 0; i < properties.length; i++) {
				if (properties[i].getName().equals(name))
					return properties[i].getReadMethod();
			}
		} catch (IntrospectionException e) {
			GuiLogger.printEx(e);
		}
		return null;
	}

	private static Object invoke(Method getter, Object bean) {
		try {
			return getter.invoke(bean);
		} catch (Exception e) {
			GuiLogger.debug(AnalyserUtils.class, "cannot read " + getter.getName() + " of " + bean + ": " + e);
			return null;
		}
	}
}
