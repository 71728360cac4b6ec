// Stand-in for axs.xatlas.dto.AbstractCriteriaResultsDTO, one row of the results of a criteria query.
package axs.xatlas.dto;

import java.io.Serializable;
import java.util.Arrays;

public abstract class AbstractCriteriaResultsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Object[] columns;

	protected AbstractCriteriaResultsDTO(Object[] columns) {
		this.columns = columns;
	}

	public Object[] getColumns() {
		return columns;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + Arrays.toString(columns);
	}
}
