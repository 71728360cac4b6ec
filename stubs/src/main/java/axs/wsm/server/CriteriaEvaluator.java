// Stand-in for the AXS server's query engine: evaluates a criteria query over the beans in memory.
package axs.wsm.server;

import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.TransactionDescriptor;
import axs.xatlas.XatlasControllableObject;
import axs.xatlas.criterion.BetweenExpression;
import axs.xatlas.criterion.CountProjection;
import axs.xatlas.criterion.Criteria;
import axs.xatlas.criterion.Criterion;
import axs.xatlas.criterion.Distinct;
import axs.xatlas.criterion.IdentifierProjection;
import axs.xatlas.criterion.InExpression;
import axs.xatlas.criterion.LikeExpression;
import axs.xatlas.criterion.MultiLogicalExpression;
import axs.xatlas.criterion.NotExpression;
import axs.xatlas.criterion.NullExpression;
import axs.xatlas.criterion.Projection;
import axs.xatlas.criterion.ProjectionList;
import axs.xatlas.criterion.PropertyExpression;
import axs.xatlas.criterion.PropertyProjection;
import axs.xatlas.criterion.SimpleExpression;
import axs.xatlas.criterion.SubqueryExpression;
import axs.xatlas.criterion.impl.OrderImpl;
import axs.xatlas.dto.CriteriaResultsDTO;
import axs.xatlas.types.EntryBeanType;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class CriteriaEvaluator {

	private static final String[] HISTORY_ENTITIES = { "AbstractTransaction", "Transaction", "AbstractEvent", "Visit", "AbstractLogEvent", "OperatorJournalInterface", "Reservation" };
	private static final short[] HISTORY_TYPES = { 49, 49, 50, 51, 68, 125, 189 };

	private final BeanStore store;

	public CriteriaEvaluator(BeanStore store) {
		this.store = store;
	}

	/** A row under evaluation, with the rows of the enclosing queries. */
	private static final class Scope {
		final Criteria criteria;
		final Object row;
		final Scope outer;

		Scope(Criteria criteria, Object row, Scope outer) {
			this.criteria = criteria;
			this.row = row;
			this.outer = outer;
		}
	}

	public List list(Criteria criteria) {
		return list(criteria, null);
	}

	private List list(Criteria criteria, Scope outer) {
		List<Object> rows = new ArrayList<Object>();
		for (Object bean : rowsOf(criteria.getEntity())) {
			Scope scope = new Scope(criteria, bean, outer);
			if (matchesAll(criteria, scope)) {
				rows.add(bean);
			}
		}
		sort(criteria, rows, outer);
		Projection projection = criteria.getProjection();
		List result = projection == null ? rows : project(criteria, projection, rows, outer, outer == null);
		if (projection == null && outer == null) {
			for (int i = 0; i < result.size(); i++) {
				if (result.get(i) instanceof ExtCoreBean) {
					result.set(i, BeanStore.describe((ExtCoreBean) result.get(i)));
				}
			}
		}
		int offset = Math.min(criteria.getPageOffset(), result.size());
		int end = criteria.getPageSize() > 0 ? Math.min(offset + criteria.getPageSize(), result.size()) : result.size();
		return new ArrayList(result.subList(offset, end));
	}

	private List<Object> rowsOf(Class entity) {
		List<Object> rows = new ArrayList<Object>();
		if (entity == null) {
			return rows;
		}
		String name = entity.getSimpleName();
		for (int i = 0; i < HISTORY_ENTITIES.length; i++) {
			if (HISTORY_ENTITIES[i].equals(name) && store.hasHistory(HISTORY_TYPES[i])) {
				rows.addAll(store.history(HISTORY_TYPES[i]));
				return rows;
			}
		}
		for (ExtCoreBean bean : store.all()) {
			String type = bean.getClass().getSimpleName();
			for (Class c = bean.getClass().getSuperclass(); c != null && !type.equals(name + "Bean"); c = c.getSuperclass()) {
				type = c.getSimpleName().equals(name + "Bean") ? c.getSimpleName() : type;
			}
			if (entity.isInstance(bean) || type.equals(name + "Bean") || type.equals("Ext" + name + "Bean")
					|| entity == XatlasControllableObject.class && BeanUtils.isDescriptorOnTree(bean.getType())) {
				rows.add(bean);
			}
		}
		return rows;
	}

	private boolean matchesAll(Criteria criteria, Scope scope) {
		for (Criterion criterion : criteria.getCriterions()) {
			if (!matches(criterion, scope)) {
				return false;
			}
		}
		for (Criteria sub : criteria.getSubcriterias()) {
			if (!matchesAssociation(sub, scope)) {
				return false;
			}
		}
		return true;
	}

	private boolean matchesAssociation(Criteria sub, Scope scope) {
		for (Object element : elements(value(scope, sub.getPath()))) {
			if (matchesAll(sub, new Scope(sub, element, scope))) {
				return true;
			}
		}
		return false;
	}

	private boolean matches(Criterion criterion, Scope scope) {
		if (criterion instanceof LikeExpression) {
			LikeExpression like = (LikeExpression) criterion;
			return like(value(scope, like.getPropertyName()), like);
		}
		if (criterion instanceof SimpleExpression) {
			SimpleExpression simple = (SimpleExpression) criterion;
			return compare(value(scope, simple.getPropertyName()), simple.getValue(), simple.getOp());
		}
		if (criterion instanceof PropertyExpression) {
			PropertyExpression property = (PropertyExpression) criterion;
			return compare(value(scope, property.getPropertyName()), value(scope, property.getOtherPropertyName()), property.getOp());
		}
		if (criterion instanceof BetweenExpression) {
			BetweenExpression between = (BetweenExpression) criterion;
			Object value = value(scope, between.getPropertyName());
			return compare(value, between.getLo(), ">=") && compare(value, between.getHi(), "<=");
		}
		if (criterion instanceof InExpression) {
			InExpression in = (InExpression) criterion;
			Object value = value(scope, in.getPropertyName());
			for (Object candidate : in.getValues()) {
				if (compare(value, candidate, "=")) {
					return true;
				}
			}
			return false;
		}
		if (criterion instanceof NullExpression) {
			NullExpression isNull = (NullExpression) criterion;
			return (value(scope, isNull.getPropertyName()) == null) != isNull.isNotNull();
		}
		if (criterion instanceof NotExpression) {
			return !matches(((NotExpression) criterion).getCriterion(), scope);
		}
		if (criterion instanceof MultiLogicalExpression) {
			MultiLogicalExpression logical = (MultiLogicalExpression) criterion;
			boolean and = "and".equalsIgnoreCase(logical.getOp());
			if (logical.getOperands().isEmpty()) {
				return true;
			}
			for (Criterion operand : logical.getOperands()) {
				if (matches(operand, scope) != and) {
					return !and;
				}
			}
			return and;
		}
		if (criterion instanceof SubqueryExpression) {
			SubqueryExpression subquery = (SubqueryExpression) criterion;
			List results = list(subquery.getCriteria(), scope);
			if ("exists".equals(subquery.getOp())) {
				return !results.isEmpty();
			}
			Object value = value(scope, subquery.getPropertyName());
			boolean found = false;
			for (Object result : results) {
				found |= compare(value, result instanceof CriteriaResultsDTO ? ((CriteriaResultsDTO) result).getColumns()[0] : result, "=");
			}
			return "in".equals(subquery.getOp()) == found;
		}
		throw new IllegalArgumentException("Unsupported criterion: " + criterion);
	}

	private static boolean like(Object value, LikeExpression like) {
		if (value == null || like.getValue() == null) {
			return false;
		}
		String text = value.toString();
		String pattern = like.getValue().toString();
		if (like.isIgnoreCase()) {
			text = text.toLowerCase();
			pattern = pattern.toLowerCase();
		}
		String mode = like.getMatchMode() == null ? "EXACT" : like.getMatchMode().name();
		if ("START".equals(mode)) {
			return text.startsWith(pattern);
		}
		if ("END".equals(mode)) {
			return text.endsWith(pattern);
		}
		if ("ANYWHERE".equals(mode)) {
			return text.contains(pattern);
		}
		return text.matches(pattern.replace(".", "\\.").replace("%", ".*").replace("_", "."));
	}

	@SuppressWarnings("unchecked")
	private static boolean compare(Object left, Object right, String op) {
		if (left == null || right == null) {
			return "=".equals(op) ? left == right : "<>".equals(op) && left != right;
		}
		int order;
		if (left instanceof Number && right instanceof Number) {
			order = Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
		} else if (left instanceof Date && right instanceof Date) {
			order = ((Date) left).compareTo((Date) right);
		} else if (left instanceof Comparable && left.getClass().isInstance(right)) {
			order = ((Comparable) left).compareTo(right);
		} else {
			order = left.toString().compareTo(right.toString());
		}
		if ("=".equals(op)) return order == 0;
		if ("<>".equals(op) || "!=".equals(op)) return order != 0;
		if ("<".equals(op)) return order < 0;
		if ("<=".equals(op)) return order <= 0;
		if (">".equals(op)) return order > 0;
		if (">=".equals(op)) return order >= 0;
		throw new IllegalArgumentException("Unsupported operator: " + op);
	}

	/** The value of a property path, such as "user.id" or "card.user.id", where a path may start with an alias; "meeting.id" reads meetingId. A path resolves against the row of its own criteria before the rows of the enclosing ones. */
	private Object value(Scope scope, String path) {
		if (path == null) {
			return null;
		}
		List<String> segments = new ArrayList<String>(Arrays.asList(path.split("\\.")));
		for (Scope s = scope; s != null; s = s.outer) {
			if (segments.size() > 1 && segments.get(0).equals(s.criteria.getAlias())) {
				segments.remove(0);
				return walk(s.row, segments);
			}
			for (Map.Entry<String, String> alias : s.criteria.getAliases().entrySet()) {
				if (segments.size() > 1 && segments.get(0).equals(alias.getValue()) && s == scope) {
					segments.remove(0);
					segments.addAll(0, Arrays.asList(alias.getKey().split("\\.")));
					if (segments.get(0).equals(s.criteria.getAlias())) {
						segments.remove(0);
					}
					return walk(s.row, segments);
				}
			}
			if (s == scope && s.outer != null && segments.size() > 1
					&& (reader(s.row, segments.get(0)) != null || reader(s.row, segments.get(0) + "Id") != null)) {
				return walk(s.row, segments);
			}
		}
		return walk(scope.row, segments);
	}

	private Object walk(Object row, List<String> segments) {
		Object value = row;
		for (int i = 0; i < segments.size() && value != null; i++) {
			String segment = segments.get(i);
			if (!(value instanceof ExtCoreBean) && "id".equals(segment) && value instanceof Number) {
				return Integer.valueOf(((Number) value).intValue());
			}
			if (value instanceof Number && i > 0 && ("company".equals(segments.get(i - 1)) || "site".equals(segments.get(i - 1)))) {
				value = store.get(((Number) value).intValue(), "site".equals(segments.get(i - 1)) ? (short) 13 : (short) 11);
			} else if (value instanceof Number && i > 0 && segments.get(i - 1).toLowerCase().endsWith(segment)) {
				return Short.valueOf(((Number) value).shortValue());
			} else if (value instanceof Number && "value".equals(segment)) {
				return value;
			}
			Object next = property(value, segment);
			if (next == null && i + 1 < segments.size() && "id".equals(segments.get(i + 1))) {
				next = property(value, segment + "Id");
			}
			value = next instanceof Boolean && "entry".equals(segment) && row instanceof TransactionDescriptor ? new EntryBeanType((Boolean) next) : next;
		}
		return value;
	}

	private static Object property(Object bean, String name) {
		try {
			Method reader = reader(bean, name);
			return reader == null ? null : reader.invoke(bean);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Method reader(Object bean, String name) {
		try {
			for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
				if (p.getName().equals(name) && p.getReadMethod() != null) {
					return p.getReadMethod();
				}
			}
			return null;
		} catch (IntrospectionException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Collection<?> elements(Object value) {
		if (value == null) {
			return Collections.emptyList();
		}
		if (value instanceof Collection) {
			return (Collection<?>) value;
		}
		if (value.getClass().isArray()) {
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < Array.getLength(value); i++) {
				list.add(Array.get(value, i));
			}
			return list;
		}
		return Collections.singletonList(value);
	}

	private void sort(final Criteria criteria, List<Object> rows, final Scope outer) {
		if (criteria.getOrders().isEmpty()) {
			return;
		}
		Collections.sort(rows, new Comparator<Object>() {
			public int compare(Object a, Object b) {
				for (OrderImpl order : criteria.getOrders()) {
					Object va = value(new Scope(criteria, a, outer), order.getPropertyName());
					Object vb = value(new Scope(criteria, b, outer), order.getPropertyName());
					int c = va == null ? (vb == null ? 0 : -1) : vb == null ? 1 : CriteriaEvaluator.compare(va, vb, "<") ? -1 : CriteriaEvaluator.compare(va, vb, "=") ? 0 : 1;
					if (c != 0) {
						return order.isAscending() ? c : -c;
					}
				}
				return 0;
			}
		});
	}

	private List project(Criteria criteria, Projection projection, List<Object> rows, Scope outer, boolean asRows) {
		boolean distinct = projection instanceof Distinct;
		if (distinct) {
			projection = ((Distinct) projection).getProjection();
		}
		List<Projection> columns = projection instanceof ProjectionList ? ((ProjectionList) projection).getProjections() : Collections.singletonList(projection);
		List<Projection> flat = new ArrayList<Projection>();
		for (Projection column : columns) {
			if (column instanceof Distinct) {
				distinct = true;
				column = ((Distinct) column).getProjection();
			}
			flat.add(column);
		}
		boolean aggregate = false;
		List<Integer> groups = new ArrayList<Integer>();
		for (int i = 0; i < flat.size(); i++) {
			aggregate |= flat.get(i) instanceof CountProjection;
			if (flat.get(i) instanceof PropertyProjection && ((PropertyProjection) flat.get(i)).isGrouped()) {
				groups.add(i);
			}
		}
		List<Object[]> values = new ArrayList<Object[]>();
		if (aggregate) {
			Map<List<Object>, List<Object>> grouped = new LinkedHashMap<List<Object>, List<Object>>();
			for (Object row : rows) {
				List<Object> key = new ArrayList<Object>();
				for (int g : groups) {
					key.add(column(criteria, flat.get(g), row, outer));
				}
				if (!grouped.containsKey(key)) {
					grouped.put(key, new ArrayList<Object>());
				}
				grouped.get(key).add(row);
			}
			if (grouped.isEmpty() && groups.isEmpty()) {
				grouped.put(new ArrayList<Object>(), new ArrayList<Object>());
			}
			for (List<Object> members : grouped.values()) {
				Object[] line = new Object[flat.size()];
				for (int i = 0; i < flat.size(); i++) {
					if (flat.get(i) instanceof CountProjection) {
						int count = 0;
						for (Object member : members) {
							if (column(criteria, flat.get(i), member, outer) != null) {
								count++;
							}
						}
						line[i] = Integer.valueOf(count);
					} else {
						line[i] = members.isEmpty() ? null : column(criteria, flat.get(i), members.get(0), outer);
					}
				}
				values.add(line);
			}
		} else {
			for (Object row : rows) {
				Object[] line = new Object[flat.size()];
				for (int i = 0; i < flat.size(); i++) {
					line[i] = column(criteria, flat.get(i), row, outer);
				}
				values.add(line);
			}
		}
		if (distinct) {
			LinkedHashSet<List<Object>> unique = new LinkedHashSet<List<Object>>();
			for (Object[] line : values) {
				unique.add(Arrays.asList(line));
			}
			values.clear();
			for (List<Object> line : unique) {
				values.add(line.toArray());
			}
		}
		List result = new ArrayList();
		for (Object[] line : values) {
			result.add(asRows || line.length != 1 ? new CriteriaResultsDTO(line) : line[0]);
		}
		return result;
	}

	private Object column(Criteria criteria, Projection projection, Object row, Scope outer) {
		Scope scope = new Scope(criteria, row, outer);
		if (projection instanceof PropertyProjection) {
			Object value = value(scope, ((PropertyProjection) projection).getPropertyName());
			return value != null && value.getClass() == Date.class ? new Timestamp(((Date) value).getTime()) : value;
		}
		if (projection instanceof CountProjection) {
			return value(scope, ((CountProjection) projection).getPropertyName());
		}
		if (projection instanceof IdentifierProjection) {
			return property(row, "id");
		}
		throw new IllegalArgumentException("Unsupported projection: " + projection);
	}
}
