// Stand-in for axs.object.beans.XioGateIOAddress of the maker's library, outside this project: the address of an input or output of an XIO gate, written module.port.
package axs.object.beans;

public class XioGateIOAddress {

	public static boolean isNotValid(String address) {
		if (address == null || address.trim().length() == 0)
			return false;
		String[] parts = address.trim().split("\\.");
		if (parts.length != 2)
			return true;
		try {
			int module = Integer.parseInt(parts[0]);
			int port = Integer.parseInt(parts[1]);
			return module < 1 || module > 255 || port < 1 || port > 255;
		} catch (NumberFormatException e) {
			return true;
		}
	}

	public static int fromStringToInt(String address) {
		if (address == null || address.trim().length() == 0 || isNotValid(address))
			return 0;
		String[] parts = address.trim().split("\\.");
		return Integer.parseInt(parts[0]) * 256 + Integer.parseInt(parts[1]);
	}

	public static String fromIntToString(int address) {
		if (address <= 0)
			return "";
		return (address / 256) + "." + (address % 256);
	}
}
