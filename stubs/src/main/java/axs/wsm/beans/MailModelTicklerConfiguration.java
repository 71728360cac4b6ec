// Stand-in for axs.wsm.beans.MailModelTicklerConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

import java.io.Serializable;

public class MailModelTicklerConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;
}
