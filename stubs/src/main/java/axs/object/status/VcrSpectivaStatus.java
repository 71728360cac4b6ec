// Stand-in for axs.object.status.VcrSpectivaStatus of the maker's library, outside this project: the status of a Spectiva video recorder.
package axs.object.status;

public class VcrSpectivaStatus extends Status {

	private static final long serialVersionUID = 1L;

	public VcrSpectivaStatus() {
		super(StatusUtils.COMMON_INFO, new StatusInfo[0]);
	}

	public boolean isCommunicationFailure() {
		return get(COMMUNICATION_FAILURE);
	}
}
