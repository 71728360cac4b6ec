// Stand-in for axs.wsm.beans.ManageConsentsConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class ManageConsentsConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;
}
