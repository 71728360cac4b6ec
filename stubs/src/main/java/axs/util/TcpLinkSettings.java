// Stand-in for axs.util.TcpLinkSettings of the maker's library, outside this project: a TCP link with the device's address and port.
package axs.util;

public class TcpLinkSettings extends DeviceLinkSettings {

	private static final long serialVersionUID = 1L;

	private String ip;
	private int pt;
	private boolean ssl;

	public TcpLinkSettings() {
		super(Connection.TCP);
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	@Override
	public boolean isNotSet() {
		return super.isNotSet() || ip == null || ip.isEmpty();
	}

	public int getPt() {
		return pt;
	}

	public void setPt(int pt) {
		this.pt = pt;
	}

	public boolean isSsl() {
		return ssl;
	}

	public void setSsl(boolean ssl) {
		this.ssl = ssl;
	}
}
