// Stand-in for axs.client.event.AuthorizationRequestEvent, the AXS server's request that an operator authorize a semi-automatic passage at a reader.
package axs.client.event;

import java.io.Serializable;

public class AuthorizationRequestEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int readerId;

	public AuthorizationRequestEvent(int readerId) {
		this.readerId = readerId;
	}

	public int getReaderId() {
		return readerId;
	}

	@Override
	public String toString() {
		return "AuthorizationRequestEvent[readerId=" + readerId + "]";
	}
}
