// Stand-in for axs.fmc.FieldManagerUtils of the maker's library, outside this project.
package axs.fmc;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFMCBean;

public class FieldManagerUtils {

	public static boolean isLocalFm(ExtCoreBean bean) throws UnknownHostException {
		if (!(bean instanceof ExtFMCBean)) return false;
		String ipAddress = ((ExtFMCBean) bean).getIpAddress();
		if (ipAddress == null || ipAddress.trim().length() == 0) return false;
		InetAddress address = InetAddress.getByName(ipAddress.trim());
		if (address.isLoopbackAddress() || address.isAnyLocalAddress()) return true;
		try {
			return NetworkInterface.getByInetAddress(address) != null;
		} catch (SocketException e) {
			return false;
		}
	}
}
