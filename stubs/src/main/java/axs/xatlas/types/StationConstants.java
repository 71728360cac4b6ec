// Stand-in for axs.xatlas.types.StationConstants, the options of a workstation: its typology and its visit and reservation policies.
package axs.xatlas.types;

import java.util.EnumSet;

public class StationConstants {

	public enum Typology {
		JAVA_CLIENT(false),
		WEB_ASSIGNED(true);

		private final boolean web;

		private Typology(boolean web) {
			this.web = web;
		}

		public boolean isWeb() {
			return web;
		}

		public static EnumSet<Typology> javaClientSet() {
			EnumSet<Typology> set = EnumSet.noneOf(Typology.class);
			for (Typology typology : values()) {
				if (!typology.isWeb())
					set.add(typology);
			}
			return set;
		}
	}

	public enum DismissalPolicy {
		NONE((byte) 0),
		ASK((byte) 1),
		AUTOMATIC((byte) 2);

		private final byte value;

		private DismissalPolicy(byte value) {
			this.value = value;
		}

		public byte getValue() {
			return value;
		}

		public static DismissalPolicy forValue(byte value) {
			for (DismissalPolicy policy : values()) {
				if (policy.value == value)
					return policy;
			}
			return null;
		}
	}

	public enum DismissalPolicyExpired {
		NONE((byte) 0),
		ASK((byte) 1),
		AUTOMATIC((byte) 2);

		private final byte value;

		private DismissalPolicyExpired(byte value) {
			this.value = value;
		}

		public byte getValue() {
			return value;
		}

		public static DismissalPolicyExpired forValue(byte value) {
			for (DismissalPolicyExpired policy : values()) {
				if (policy.value == value)
					return policy;
			}
			return null;
		}
	}

	public enum ReservationConfirmation {
		NONE((byte) 0),
		MANUAL((byte) 1),
		AUTOMATIC((byte) 2);

		private final byte value;

		private ReservationConfirmation(byte value) {
			this.value = value;
		}

		public byte getValue() {
			return value;
		}

		public static ReservationConfirmation forValue(byte value) {
			for (ReservationConfirmation confirmation : values()) {
				if (confirmation.value == value)
					return confirmation;
			}
			return null;
		}
	}
}
