// Stand-in for axs.xatlas.types.StationInfo, what identifies a workstation.
package axs.xatlas.types;

public class StationInfo {

	public static boolean isUnidentifiable(String identifier) {
		return identifier == null || identifier.trim().length() == 0;
	}
}
