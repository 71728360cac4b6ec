// Stand-in for axs.wsm.beans.SelfCheckinsSettings of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class SelfCheckinsSettings implements Serializable {

	private static final long serialVersionUID = 1L;
}
