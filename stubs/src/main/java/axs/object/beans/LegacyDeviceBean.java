// Stand-in for axs.object.beans.LegacyDeviceBean of the maker's library, outside this project: the core of a legacy terminal bean and its operating modes.
package axs.object.beans;

public class LegacyDeviceBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	public static final int MODE_CARD_AND_PIN = 1;
	public static final int MODE_CARD_ONLY = 2;
	public static final int MODE_CARD_OR_CODE = 5;
	public static final int MODE_CARD_OR_CODE_AND_PIN = 6;

	public static boolean isPinMode(int operatingMode) {
		return operatingMode == MODE_CARD_AND_PIN || operatingMode == MODE_CARD_OR_CODE_AND_PIN;
	}
}
