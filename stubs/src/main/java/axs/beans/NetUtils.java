// Stand-in for axs.beans.NetUtils of the maker's library, outside this project.
package axs.beans;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetUtils {

	public static InetAddress[] getAddresses() throws SocketException {
		List<InetAddress> addresses = new ArrayList<InetAddress>();
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			addresses.addAll(Collections.list(ni.getInetAddresses()));
		}
		return addresses.toArray(new InetAddress[addresses.size()]);
	}

	public static MacAddress getEthernetMac() {
		byte[] mac = findMac(null);
		return new MacAddress(mac != null ? mac : new byte[6]);
	}

	public static String getEthernetMacForGui(String notValidDisplayName) {
		if (notValidDisplayName == null || notValidDisplayName.trim().length() == 0) return null;
		byte[] mac = findMac(notValidDisplayName.trim());
		return mac != null ? new MacAddress(mac).getString() : null;
	}

	private static byte[] findMac(String notValidDisplayName) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (ni.isLoopback() || ni.isVirtual()) continue;
				String name = ni.getDisplayName();
				if (notValidDisplayName != null && name != null && name.contains(notValidDisplayName)) continue;
				byte[] mac = ni.getHardwareAddress();
				if (mac != null && mac.length == 6) return mac;
			}
		} catch (SocketException e) {
			return null;
		}
		return null;
	}

	public static class MacAddress implements Serializable {

		private static final long serialVersionUID = 1L;

		private final byte[] address;

		public MacAddress(byte[] address) {
			this.address = address;
		}

		public String getString() {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < address.length; i++) {
				if (i > 0) sb.append(':');
				sb.append(Character.toUpperCase(Character.forDigit((address[i] >> 4) & 0xF, 16)));
				sb.append(Character.toUpperCase(Character.forDigit(address[i] & 0xF, 16)));
			}
			return sb.toString();
		}
	}
}
