// Stand-in for axs.db.types.DecodingReaderTypesConstants of the maker's library, outside this project: the card decodings a reader supports.
package axs.db.types;

public interface DecodingReaderTypesConstants {

	public static final class DecodingInfo {

		private static final int SERIAL = 1;
		private static final int SERIAL_CONFIGURABLE = 2;
		private static final int WIEGAND_CONFIGURABLE = 4;

		public final byte code;
		public final String tag;
		private final int flags;

		DecodingInfo(int code, String tag, int flags) {
			this.code = (byte) code;
			this.tag = tag;
			this.flags = flags;
		}

		private static DecodingInfo get(byte code) {
			for (DecodingInfo info : INFO) {
				if (info.code == code) return info;
			}
			return null;
		}

		public static boolean isSerial(byte code) {
			DecodingInfo info = get(code);
			return info != null && (info.flags & SERIAL) != 0;
		}

		public static boolean isSerialConfigurable(byte code) {
			DecodingInfo info = get(code);
			return info != null && (info.flags & SERIAL_CONFIGURABLE) != 0;
		}

		public static boolean isWiegandConfigurable(byte code) {
			DecodingInfo info = get(code);
			return info != null && (info.flags & WIEGAND_CONFIGURABLE) != 0;
		}
	}

	DecodingInfo[] INFO = {
		new DecodingInfo(0, "NONE", 0),
		new DecodingInfo(1, "MAGNETIC_ISO2", 0),
		new DecodingInfo(2, "BARCODE_39", 0),
		new DecodingInfo(3, "WIEGAND_26", 0),
		new DecodingInfo(4, "WIEGAND_37", 0),
		new DecodingInfo(5, "WIEGAND_CUSTOM", DecodingInfo.WIEGAND_CONFIGURABLE),
		new DecodingInfo(6, "SERIAL_ASCII", DecodingInfo.SERIAL),
		new DecodingInfo(7, "SERIAL_CUSTOM", DecodingInfo.SERIAL | DecodingInfo.SERIAL_CONFIGURABLE),
		new DecodingInfo(8, "SERIAL_MIFARE", DecodingInfo.SERIAL),
		new DecodingInfo(9, "SERIAL_LEGIC", DecodingInfo.SERIAL),
		new DecodingInfo(10, "SERIAL_EM4102", DecodingInfo.SERIAL),
		new DecodingInfo(11, "SERIAL_UHF", DecodingInfo.SERIAL)
	};
}
