// Stand-in for axs.client.AlarmAcknoledgment, an operator's acknowledgment of alarms sent to the AXS server.
package axs.client;

import java.io.Serializable;

public class AlarmAcknoledgment implements Serializable {

	private static final long serialVersionUID = 1L;
}
