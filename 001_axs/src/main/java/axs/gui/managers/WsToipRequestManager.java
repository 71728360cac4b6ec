/*
 * Calls start on a new WsToipClientWorker for a participant, passing the participant's id as text
 * and null as the third argument.
 */
package axs.gui.managers;

import axs.wsm.descriptor.BaseDescriptor;

import java.util.HashMap;
import java.util.Map;

public class WsToipRequestManager {

	static Map<String, String> resultMap = new HashMap<>();

	public void executeToipRequest(BaseDescriptor participant) {
		// A null participant throws NullPointerException before any worker is created.
		new WsToipClientWorker(participant, String.valueOf(participant.getId()), null).start();
	}
}
