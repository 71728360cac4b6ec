// Stand-in for the AXS server's bean reader: selects the stored beans that a client's filter asks for.
package axs.wsm.server;

import axs.wsm.beans.ExtCoreBean;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.IdFilter;
import axs.wsm.data.query.ParentObjectFilter;
import axs.wsm.data.query.TemporalDataFilter;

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

public class FilterEvaluator {

	static final String TIME_PROPERTY = "eventTimestamp";

	public static List<ExtCoreBean> select(List<ExtCoreBean> beans, Filter filter) {
		List<ExtCoreBean> selected = new ArrayList<ExtCoreBean>();
		for (ExtCoreBean bean : beans) {
			if (filter == null || matches(bean, filter)) {
				selected.add(bean);
			}
		}
		if (filter != null && (filter.getOrderOffset() > 0 || filter.getOrderLimit() > 0)) {
			int from = Math.min(filter.getOrderOffset(), selected.size());
			int to = filter.getOrderLimit() > 0 ? Math.min(from + filter.getOrderLimit(), selected.size()) : selected.size();
			selected = new ArrayList<ExtCoreBean>(selected.subList(from, to));
		}
		return selected;
	}

	private static boolean matches(ExtCoreBean bean, Filter filter) {
		if (filter.getSite() > 0 && bean.getSite() > 0 && bean.getSite() != filter.getSite()) {
			return false;
		}
		if (filter instanceof IdFilter) {
			int[] ids = ((IdFilter) filter).getIds();
			return ids == null || contains(ids, Integer.valueOf(bean.getId()));
		}
		if (filter instanceof TemporalDataFilter && !inPeriod(bean, (TemporalDataFilter) filter)) {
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
				if (isUnset(wanted) || !hasProperty(bean, field.getName())) {
					continue;
				}
				if (!matches(property(bean, field.getName()), wanted)) {
					return false;
				}
			}
		}
		return true;
	}

	private static boolean inPeriod(ExtCoreBean bean, TemporalDataFilter filter) {
		Object time = property(bean, TIME_PROPERTY);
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
		if (wanted.getClass().isArray()) {
			return contains(wanted, value);
		}
		if (wanted instanceof String) {
			return value != null && value.toString().toLowerCase().startsWith(((String) wanted).toLowerCase());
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
