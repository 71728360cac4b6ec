// Stand-in for axs.wsm.beans.CameraConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class CameraConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;
}
