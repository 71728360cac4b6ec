// Stand-in for axs.xatlas.dto.ParticipantDTO, one row of the results of a criteria query on participants.
package axs.xatlas.dto;

public class ParticipantDTO extends AbstractCriteriaResultsDTO {

	private static final long serialVersionUID = 1L;

	public ParticipantDTO(Object[] columns) {
		super(columns);
	}
}
