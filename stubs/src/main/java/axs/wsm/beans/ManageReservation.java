// Stand-in for axs.wsm.beans.ManageReservation of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class ManageReservation implements Serializable {

	private static final long serialVersionUID = 1L;
}
