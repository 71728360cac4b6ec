// Stand-in for axs.xatlas.criterion.ProjectionList, the columns that a criteria query returns, in order.
package axs.xatlas.criterion;

import java.util.ArrayList;
import java.util.List;

public class ProjectionList implements Projection {

	private static final long serialVersionUID = 1L;

	private final List<Projection> projections = new ArrayList<Projection>();

	protected ProjectionList() {
	}

	public ProjectionList add(Projection projection) {
		projections.add(projection);
		return this;
	}

	public List<Projection> getProjections() {
		return projections;
	}

	@Override
	public String toString() {
		return projections.toString();
	}
}
