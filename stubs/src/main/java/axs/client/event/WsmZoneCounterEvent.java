// Stand-in for axs.client.event.WsmZoneCounterEvent, the AXS server's notice that a zone counter changed.
package axs.client.event;

import java.io.Serializable;

public class WsmZoneCounterEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int beanId;

	public WsmZoneCounterEvent(int beanId) {
		this.beanId = beanId;
	}

	public int getBeanId() {
		return beanId;
	}

	@Override
	public String toString() {
		return "WsmZoneCounterEvent[beanId=" + beanId + "]";
	}
}
