// Stand-in for axs.wsm.beans.Capability of the maker's library, outside this project: what each field device typology can do.
package axs.wsm.beans;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum Capability {
	READER,
	LIB_ID,
	NO_ADDRESS,
	NO_ANTI_MANUMISSION,
	NO_POWER_SUPPLY,
	NO_SWIPE_FILTER_TIME,
	EMBEDDED,
	NO_VERSUS,
	NOTIFY_FORCED,
	DISPLAY,
	RANDOM,
	SSL,
	SPP_OVER_OSDP,
	NO_RS485_LINK,
	NO_TCP_LINK,
	BIOMETRIC_MODALITY_FULL,
	BIOMETRIC_MODALITY_SIMPLE,
	BIOMETRIC_MODALITY_MONO,
	BIOMETRIC_MODALITY_NO_KEY;

	private static final Map<Byte, EnumSet<Capability>> TYPOLOGIES = new HashMap<Byte, EnumSet<Capability>>();

	private static EnumSet<Capability> of(byte typology) {
		EnumSet<Capability> capabilities = TYPOLOGIES.get(typology);
		return capabilities == null ? EnumSet.noneOf(Capability.class) : capabilities;
	}

	public static boolean is(byte typology, Capability capability) {
		return of(typology).contains(capability);
	}

	public static boolean isNot(byte typology, Capability capability) {
		return !is(typology, capability);
	}

	public static boolean isBiometricModality(byte typology) {
		EnumSet<Capability> capabilities = of(typology);
		return capabilities.contains(BIOMETRIC_MODALITY_FULL) || capabilities.contains(BIOMETRIC_MODALITY_SIMPLE)
				|| capabilities.contains(BIOMETRIC_MODALITY_MONO) || capabilities.contains(BIOMETRIC_MODALITY_NO_KEY);
	}
}
