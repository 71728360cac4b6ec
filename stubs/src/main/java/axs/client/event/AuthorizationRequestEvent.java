// Stand-in for axs.client.event.AuthorizationRequestEvent, the AXS server's request that an operator authorize a semi-automatic passage.
package axs.client.event;

import java.io.Serializable;

public class AuthorizationRequestEvent implements Serializable {

	private static final long serialVersionUID = 1L;
}
