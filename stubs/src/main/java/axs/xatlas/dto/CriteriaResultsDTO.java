// Stand-in for axs.xatlas.dto.CriteriaResultsDTO, one row of the results of a criteria query.
package axs.xatlas.dto;

public class CriteriaResultsDTO extends AbstractCriteriaResultsDTO {

	private static final long serialVersionUID = 1L;

	public CriteriaResultsDTO(Object[] columns) {
		super(columns);
	}
}
