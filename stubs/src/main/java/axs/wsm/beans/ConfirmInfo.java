// Stand-in for axs.wsm.beans.ConfirmInfo of the maker's library, outside this project: the confirmation that goes with a command.
package axs.wsm.beans;

import java.io.Serializable;

public class ConfirmInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
