package axs.gui.bean.editors.varied;

import axs.xatlas.types.XIdentifiables;
import axs.xatlas.types.XTranslatable;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Formats in which a Mifare writer decodes a card code into the bytes written on
 * (and read back by autoread from) the card.
 */
public final class DecodeOutputFormat {

	private DecodeOutputFormat() {
	}

	/** Decoding of the card code into the bytes of the card. */
	public enum AutoreadDataDecodeOutputFormat implements XTranslatable {
		/** The card code is a decimal number. */
		DECIMAL(0) {
			@Override
			public byte[] execute(String cardCode) {
				byte[] bytes = new BigInteger(clean(cardCode, "0")).toByteArray();
				// drop the sign byte BigInteger adds for positive numbers
				if (bytes.length > 1 && bytes[0] == 0) {
					byte[] unsigned = new byte[bytes.length - 1];
					System.arraycopy(bytes, 1, unsigned, 0, unsigned.length);
					return unsigned;
				}
				return bytes;
			}
		},
		/** The card code is a hexadecimal number, two digits a byte. */
		HEXADECIMAL(1) {
			@Override
			public byte[] execute(String cardCode) {
				String hex = clean(cardCode, "00");
				if ((hex.length() & 1) != 0) {
					hex = "0" + hex;
				}
				byte[] bytes = new byte[hex.length() / 2];
				for (int i = 0; i < bytes.length; i++) {
					bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
				}
				return bytes;
			}
		},
		/** The card code is written as ASCII text. */
		ASCII(2) {
			@Override
			public byte[] execute(String cardCode) {
				return (cardCode != null ? cardCode : "").getBytes(StandardCharsets.US_ASCII);
			}
		};

		private static final Map<Integer, AutoreadDataDecodeOutputFormat> INDEX = XIdentifiables
				.enumIndex(AutoreadDataDecodeOutputFormat.class);

		private final int id;

		private AutoreadDataDecodeOutputFormat(int id) {
			this.id = id;
		}

		/** The bytes of the card code in this format. */
		public abstract byte[] execute(String cardCode);

		@Override
		public int getId() {
			return id;
		}

		@Override
		public String getLabel() {
			return "Station.mifareWriter." + name();
		}

		@Override
		public String getTooltip() {
			return "Station.mifareWriter." + name();
		}

		/** The format of the id; unknown ids give {@link #DECIMAL}. */
		public static AutoreadDataDecodeOutputFormat forValue(int id) {
			AutoreadDataDecodeOutputFormat format = INDEX.get(id);
			return format != null ? format : DECIMAL;
		}

		private static String clean(String cardCode, String empty) {
			String s = cardCode != null ? cardCode.trim() : "";
			return s.length() == 0 ? empty : s;
		}
	}
}
