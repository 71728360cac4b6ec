// Stand-in for axs.wsm.beans.ScannerConfiguration of the maker's library, outside this project: the scanner of a station device, whose name is its TWAIN source.
package axs.wsm.beans;

import java.io.Serializable;

public class ScannerConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	private final StationDeviceBean bean;

	public ScannerConfiguration(StationDeviceBean bean) {
		this.bean = bean;
	}

	public StationDeviceBean getBean() {
		return bean;
	}

	public String getTwainSource() {
		return bean.getName();
	}

	@Override
	public String toString() {
		return bean.getName();
	}
}
