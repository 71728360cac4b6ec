// Stand-in for axs.wsm.beans.ManageSignatureConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class ManageSignatureConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;
}
