// Stand-in for axs.object.beans.InternalServletSettings of the maker's library, outside this project.
package axs.object.beans;

import axs.util.ExtDbType;

public class InternalServletSettings extends ExtDbType {

	private static final long serialVersionUID = 1L;

	private int internalServletType;
	private boolean useHttps;
	private int wsmPort;

	public int getInternalServletType() {
		return internalServletType;
	}

	public void setInternalServletType(int internalServletType) {
		this.internalServletType = internalServletType;
	}

	public boolean isUseHttps() {
		return useHttps;
	}

	public void setUseHttps(boolean useHttps) {
		this.useHttps = useHttps;
	}

	public int getWsmPort() {
		return wsmPort;
	}

	public void setWsmPort(int wsmPort) {
		this.wsmPort = wsmPort;
	}
}
