// Stand-in for axs.xatlas.criterion.Criteria, a query over the entities of the AXS server that the server evaluates.
package axs.xatlas.criterion;

import axs.xatlas.criterion.impl.OrderImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Criteria implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Class entity;
	private final String path;
	private String alias;
	private final List<Criterion> criterions = new ArrayList<Criterion>();
	private final List<OrderImpl> orders = new ArrayList<OrderImpl>();
	private final Map<String, String> aliases = new LinkedHashMap<String, String>();
	private final List<Criteria> subcriterias = new ArrayList<Criteria>();
	private final Map<String, Object> settings = new HashMap<String, Object>();
	private Projection projection;
	private int resultTransformer;
	private int pageOffset;
	private int pageSize;

	protected Criteria(Class entity) {
		this(entity, null);
	}

	private Criteria(Class entity, String path) {
		this.entity = entity;
		this.path = path;
	}

	public Class getEntity() {
		return entity;
	}

	public String getPath() {
		return path;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Criteria add(Criterion criterion) {
		criterions.add(criterion);
		return this;
	}

	public List<Criterion> getCriterions() {
		return criterions;
	}

	public Criteria addOrder(OrderImpl order) {
		orders.add(order);
		return this;
	}

	public List<OrderImpl> getOrders() {
		return orders;
	}

	public Criteria createAlias(String associationPath) {
		return createAlias(associationPath, associationPath);
	}

	public Criteria createAlias(String associationPath, String alias) {
		aliases.put(associationPath, alias);
		return this;
	}

	public Map<String, String> getAliases() {
		return aliases;
	}

	public Criteria createSubcriteria(String associationPath) {
		Criteria subcriteria = new Criteria(null, associationPath);
		subcriterias.add(subcriteria);
		return subcriteria;
	}

	public List<Criteria> getSubcriterias() {
		return subcriterias;
	}

	public Map<String, Object> getSettings() {
		return settings;
	}

	public Projection getProjection() {
		return projection;
	}

	public Criteria setProjection(Projection projection) {
		this.projection = projection;
		return this;
	}

	public int getResultTransformer() {
		return resultTransformer;
	}

	public void setResultTransformer(int resultTransformer) {
		this.resultTransformer = resultTransformer;
	}

	public int getPageOffset() {
		return pageOffset;
	}

	public void setPageOffset(int pageOffset) {
		this.pageOffset = pageOffset;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Criteria[");
		sb.append(entity == null ? path : entity.getName());
		if (alias != null)
			sb.append(" as ").append(alias);
		if (!aliases.isEmpty())
			sb.append(", aliases=").append(aliases);
		if (projection != null)
			sb.append(", projection=").append(projection);
		if (!criterions.isEmpty())
			sb.append(", where=").append(criterions);
		if (!subcriterias.isEmpty())
			sb.append(", subcriterias=").append(subcriterias);
		if (!orders.isEmpty())
			sb.append(", orders=").append(orders);
		if (pageOffset != 0 || pageSize != 0)
			sb.append(", page=").append(pageOffset).append('+').append(pageSize);
		return sb.append(']').toString();
	}
}
