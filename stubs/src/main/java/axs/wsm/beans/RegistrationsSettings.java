// Stand-in for axs.wsm.beans.RegistrationsSettings of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class RegistrationsSettings implements Serializable {

	private static final long serialVersionUID = 1L;
}
