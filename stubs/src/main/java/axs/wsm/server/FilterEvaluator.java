// Stand-in for the AXS server's bean reader: selects the stored beans that a client's filter asks for.
package axs.wsm.server;

import axs.wsm.data.DataException;
import axs.wsm.data.query.CardFilter;
import axs.wsm.data.query.ConfigurationFilter;
import axs.wsm.data.query.EventFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.IdFilter;
import axs.wsm.data.query.LogEventFilter;
import axs.wsm.data.query.OperatorJournalFilter;
import axs.wsm.data.query.ParentObjectFilter;
import axs.wsm.data.query.SelectedUserFilter;
import axs.wsm.data.query.TemporalDataFilter;
import axs.wsm.data.query.TransactionFilter;
import axs.wsm.data.query.VisitFilter;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class FilterEvaluator {

	static final String[] TIME_PROPERTIES = { "eventTimestamp", "visitStart", "reservationStart", "creationTime" };

	private static final String[] USER_PROPERTIES = { null, "userIdentifier", "userSurname", "cardCode", null, null, "userSurname", "cardCode" };

	private static final String[][] PROPERTY_OF_FIELD = { { "visitorArray", "visitorSurname" }, { "object", "objectName" } };

	public static void checkPeriod(Filter filter) throws DataException {
		if (filter instanceof TemporalDataFilter) {
			Date start = ((TemporalDataFilter) filter).getStartDate();
			Date end = ((TemporalDataFilter) filter).getEndDate();
			if (start != null && end != null && start.after(end)) {
				throw new DataException(DataException.INVALID_PARAMETERS);
			}
		}
	}

	public static <T> List<T> select(List<T> beans, Filter filter) {
		List<T> selected = new ArrayList<T>();
		for (T bean : beans) {
			if (filter == null || matches(bean, filter)) {
				selected.add(bean);
			}
		}
		if (filter != null && (filter.getOrderOffset() > 0 || filter.getOrderLimit() > 0)) {
			int from = Math.min(filter.getOrderOffset(), selected.size());
			int to = filter.getOrderLimit() > 0 ? Math.min(from + filter.getOrderLimit(), selected.size()) : selected.size();
			selected = new ArrayList<T>(selected.subList(from, to));
		}
		return selected;
	}

	private static boolean matches(Object bean, Filter filter) {
		int site = ((Number) property(bean, "site")).intValue();
		if (filter.getSite() > 0 && site > 0 && site != filter.getSite()) {
			return false;
		}
		if (filter instanceof IdFilter) {
			int[] ids = ((IdFilter) filter).getIds();
			return ids == null || contains(ids, property(bean, "id"));
		}
		if (filter instanceof TransactionFilter && !isTransactionOf(bean, (TransactionFilter) filter)) {
			return false;
		}
		if (filter instanceof SelectedUserFilter
				&& !isOfUsers(bean, ((SelectedUserFilter) filter).getUserParameter(), ((SelectedUserFilter) filter).getUserParameterType())) {
			return false;
		}
		if (filter instanceof LogEventFilter && !isLogEventOf(bean, (LogEventFilter) filter)) {
			return false;
		}
		if (filter instanceof EventFilter && !isEventOf(bean, (EventFilter) filter)) {
			return false;
		}
		if (filter instanceof OperatorJournalFilter && !hasText(bean, ((OperatorJournalFilter) filter).getText())) {
			return false;
		}
		if (filter instanceof TemporalDataFilter && !inPeriod(bean, (TemporalDataFilter) filter)) {
			return false;
		}
		if (filter instanceof VisitFilter && ((VisitFilter) filter).getVisitStatus() == 1 && property(bean, "visitEnd") != null) {
			return false;
		}
		if (filter instanceof CardFilter && ((CardFilter) filter).getAssignedStatus() > 0
				&& (((Number) property(bean, "userId")).intValue() == 0) != (((CardFilter) filter).getAssignedStatus() == 2)) {
			return false;
		}
		if (filter instanceof ConfigurationFilter && ((ConfigurationFilter) filter).getConfigType() >= 0
				&& !matches(property(bean, "configType"), Short.valueOf(((ConfigurationFilter) filter).getConfigType()))) {
			return false;
		}
		if (filter instanceof ParentObjectFilter) {
			Object parent = property(bean, "parentId");
			return parent != null && ((Number) parent).intValue() == ((ParentObjectFilter) filter).getParentId();
		}
		for (Class<?> c = filter.getClass(); c != Filter.class && c != TemporalDataFilter.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				Object wanted;
				try {
					wanted = field.get(filter);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				String name = field.getName();
				for (String[] alias : PROPERTY_OF_FIELD) {
					name = alias[0].equals(name) ? alias[1] : name;
				}
				if (!hasProperty(bean, name) && wanted != null && wanted.getClass().isArray() && name.endsWith("s")) {
					name = name.substring(0, name.length() - 1);
				}
				if (isUnset(wanted) || !hasProperty(bean, name)) {
					continue;
				}
				if (!matches(property(bean, name), wanted)) {
					return false;
				}
			}
		}
		return true;
	}

	private static boolean isTransactionOf(Object bean, TransactionFilter filter) {
		if (filter.getEntry() == 0 && Boolean.FALSE.equals(property(bean, "entry")) || filter.getEntry() == 1 && Boolean.TRUE.equals(property(bean, "entry"))) {
			return false;
		}
		if (filter.getPerformed() == 1 && Boolean.FALSE.equals(property(bean, "transactionPerformed"))
				|| filter.getPerformed() == 2 && Boolean.TRUE.equals(property(bean, "transactionPerformed"))) {
			return false;
		}
		return isOfUsers(bean, filter.getUserParameter(), filter.getUserParameterType());
	}

	private static boolean isOfUsers(Object bean, String[] users, int type) {
		if (users == null || users.length == 0 || type < 0 || type >= USER_PROPERTIES.length || USER_PROPERTIES[type] == null) {
			return true;
		}
		for (String user : users) {
			if (matches(property(bean, USER_PROPERTIES[type]), user)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isLogEventOf(Object bean, LogEventFilter filter) {
		return (filter.getOperation() < 0 || matches(property(bean, "operation"), Byte.valueOf(filter.getOperation())))
				&& (filter.getBeanType() <= 0 || matches(property(bean, "beanType"), Short.valueOf(filter.getBeanType())));
	}

	private static boolean isEventOf(Object bean, EventFilter filter) {
		return (filter.getBeanType() <= 0 || matches(property(bean, "objectType"), Short.valueOf(filter.getBeanType())))
				&& (filter.getBeanId() <= 0 || matches(property(bean, "objectId"), Integer.valueOf(filter.getBeanId())));
	}

	private static boolean hasText(Object bean, String text) {
		if (text == null) {
			return true;
		}
		Pattern pattern = Pattern.compile(("\\Q" + text + "\\E").replace("*", "\\E.*\\Q"), Pattern.CASE_INSENSITIVE);
		for (String name : new String[] { "name", "description" }) {
			Object value = property(bean, name);
			if (value != null && pattern.matcher(value.toString()).lookingAt()) {
				return true;
			}
		}
		return false;
	}

	private static boolean inPeriod(Object bean, TemporalDataFilter filter) {
		Object time = null;
		for (int i = 0; i < TIME_PROPERTIES.length && time == null; i++) {
			time = property(bean, TIME_PROPERTIES[i]);
		}
		if (time instanceof Long) {
			time = new Date(((Long) time).longValue());
		}
		if (!(time instanceof Date)) {
			return filter.getStartDate() == null && filter.getEndDate() == null;
		}
		Date date = (Date) time;
		if (filter.getStartDate() != null && date.before(filter.getStartDate()) || filter.getEndDate() != null && date.after(filter.getEndDate())) {
			return false;
		}
		if (filter.getWeekDays() != null && filter.getWeekDays().length > 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			return contains(filter.getWeekDays(), Integer.valueOf(calendar.get(Calendar.DAY_OF_WEEK)));
		}
		return true;
	}

	private static boolean matches(Object value, Object wanted) {
		if (wanted.getClass().isArray() && value != null && value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++) {
				if (contains(wanted, Array.get(value, i))) return true;
			}
			return false;
		}
		if (wanted.getClass().isArray()) {
			return contains(wanted, value);
		}
		if (wanted instanceof String) {
			return value != null && value.toString().toLowerCase().startsWith(((String) wanted).toLowerCase());
		}
		if (wanted instanceof Number && value instanceof Boolean) {
			return true;
		}
		if (wanted instanceof Number && value instanceof Number) {
			return ((Number) wanted).doubleValue() == ((Number) value).doubleValue();
		}
		return wanted.equals(value);
	}

	private static boolean contains(Object array, Object value) {
		for (int i = 0; i < Array.getLength(array); i++) {
			Object element = Array.get(array, i);
			if (element instanceof Number && value instanceof Number ? ((Number) element).doubleValue() == ((Number) value).doubleValue() : element.equals(value)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isUnset(Object value) {
		return value == null || Boolean.FALSE.equals(value) || value instanceof Number && ((Number) value).doubleValue() <= 0
				|| value instanceof String && ((String) value).length() == 0 || value.getClass().isArray() && Array.getLength(value) == 0;
	}

	private static PropertyDescriptor descriptor(Object bean, String name) {
		try {
			for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
				if (p.getName().equals(name) && p.getReadMethod() != null) {
					return p;
				}
			}
			return null;
		} catch (IntrospectionException e) {
			throw new IllegalStateException(e);
		}
	}

	private static boolean hasProperty(Object bean, String name) {
		return descriptor(bean, name) != null;
	}

	private static Object property(Object bean, String name) {
		PropertyDescriptor p = descriptor(bean, name);
		try {
			return p == null ? null : p.getReadMethod().invoke(bean);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
