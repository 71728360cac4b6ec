// Stand-in for axs.object.status.CameraStatus of the maker's library, outside this project: the status of an analog camera.
package axs.object.status;

public class CameraStatus extends Status {

	private static final long serialVersionUID = 1L;

	public CameraStatus() {
		super(StatusUtils.COMMON_INFO, new StatusInfo[0]);
	}
}
