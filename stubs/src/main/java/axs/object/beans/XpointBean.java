// Stand-in for axs.object.beans.XpointBean of the maker's library, outside this project: the core of an Xpoint terminal bean.
package axs.object.beans;

import axs.db.types.xpoint.CounterCfg;

public class XpointBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	private int netDeviceId;
	private CounterCfg transitCounter;

	public int getNetDeviceId() {
		return netDeviceId;
	}

	public void setNetDeviceId(int netDeviceId) {
		this.netDeviceId = netDeviceId;
	}

	public CounterCfg getTransitCounter() {
		return transitCounter;
	}

	public void setTransitCounter(CounterCfg transitCounter) {
		this.transitCounter = transitCounter;
	}
}
