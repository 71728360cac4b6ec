// Stand-in for axs.wsm.beans.ContactChangeRequestConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class ContactChangeRequestConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;
}
