package axs.gui.bean.editors.varied;

import axs.xatlas.types.XTranslatable;

/**
 * Access conditions of a Mifare Classic sector, as coded in the access bits of its
 * sector trailer (bytes 6-9 of the trailer, written here as 8 hexadecimal digits).
 * <p>
 * The three data blocks of the sector share one {@link DataBlockCondition}, the trailer
 * has its {@link SectorTrailerCondition}. Each condition is the triple of access bits
 * C1 C2 C3 of its block; byte 6 = ~C2 ~C1, byte 7 = C1 ~C3, byte 8 = C3 C2 (one bit a
 * block, block 3 the trailer), byte 9 is free user data.
 */
public final class SectorTrailer {

	/** User data byte written after the access bits. */
	public static final String USER_BYTE = "69";

	private SectorTrailer() {
	}

	/** Access condition of the data blocks (those under which the writer can write them). */
	public enum DataBlockCondition implements XTranslatable {
		/** Read and write with key A or B (transport configuration). */
		RW_KEY_A_B(0, 0, 0, true),
		/** Read with key A or B, write with key B. */
		R_KEY_A_B_W_KEY_B(1, 0, 0, false),
		/** Read with key A or B, write, increment with key B, decrement with key A or B. */
		VALUE_KEY_B(1, 1, 0, false),
		/** Read and write with key B only. */
		RW_KEY_B(0, 1, 1, false);

		private final int c1;
		private final int c2;
		private final int c3;
		private final boolean keyA;

		private DataBlockCondition(int c1, int c2, int c3, boolean keyA) {
			this.c1 = c1;
			this.c2 = c2;
			this.c3 = c3;
			this.keyA = keyA;
		}

		/** Whether the data blocks are written after a login with key A (otherwise with key B). */
		public boolean isKeyA() {
			return keyA;
		}

		int bits() {
			return (c1 << 2) | (c2 << 1) | c3;
		}

		@Override
		public int getId() {
			return bits();
		}

		@Override
		public String getLabel() {
			return "Station.mifareWriter.dataBlock." + name();
		}

		@Override
		public String getTooltip() {
			return getLabel();
		}

		static DataBlockCondition forBits(int bits) {
			for (DataBlockCondition c : values()) {
				if (c.bits() == bits) {
					return c;
				}
			}
			return null;
		}
	}

	/** Access condition of the sector trailer (those under which the writer can write it). */
	public enum SectorTrailerCondition implements XTranslatable {
		/** Keys and access bits written with key A; access bits read-only (default of the transport configuration is 001). */
		KEYS_KEY_A(0, 0, 0, true),
		/** Keys and access bits written with key A (transport configuration). */
		KEYS_ACCESS_BITS_KEY_A(0, 0, 1, true),
		/** Keys written with key B; access bits read-only. */
		KEYS_KEY_B(1, 0, 0, false),
		/** Keys and access bits written with key B. */
		KEYS_ACCESS_BITS_KEY_B(0, 1, 1, false),
		/** Only the access bits written with key B. */
		ACCESS_BITS_KEY_B(1, 0, 1, false);

		private final int c1;
		private final int c2;
		private final int c3;
		private final boolean keyA;

		private SectorTrailerCondition(int c1, int c2, int c3, boolean keyA) {
			this.c1 = c1;
			this.c2 = c2;
			this.c3 = c3;
			this.keyA = keyA;
		}

		/** Whether the sector trailer is written after a login with key A (otherwise with key B). */
		public boolean isKeyA() {
			return keyA;
		}

		int bits() {
			return (c1 << 2) | (c2 << 1) | c3;
		}

		@Override
		public int getId() {
			return bits();
		}

		@Override
		public String getLabel() {
			return "Station.mifareWriter.sectorTrailer." + name();
		}

		@Override
		public String getTooltip() {
			return getLabel();
		}

		static SectorTrailerCondition forBits(int bits) {
			for (SectorTrailerCondition c : values()) {
				if (c.bits() == bits) {
					return c;
				}
			}
			return null;
		}
	}

	/** The pair of conditions of a sector. */
	public static class SectorTrailerEasy {
		private final DataBlockCondition dbCond;
		private final SectorTrailerCondition stCond;

		public SectorTrailerEasy(DataBlockCondition dbCond, SectorTrailerCondition stCond) {
			this.dbCond = dbCond;
			this.stCond = stCond;
		}

		public DataBlockCondition getDbCond() {
			return dbCond;
		}

		public SectorTrailerCondition getStCond() {
			return stCond;
		}
	}

	/**
	 * The access bits (8 hexadecimal digits) of the conditions, or null when one of them
	 * is missing.
	 */
	public static String buildSectorTrailer(SectorTrailerEasy easy) {
		if (easy == null || easy.getDbCond() == null || easy.getStCond() == null) {
			return null;
		}
		int c1 = 0;
		int c2 = 0;
		int c3 = 0;
		for (int block = 0; block < 4; block++) {
			int bits = block < 3 ? easy.getDbCond().bits() : easy.getStCond().bits();
			c1 |= ((bits >> 2) & 1) << block;
			c2 |= ((bits >> 1) & 1) << block;
			c3 |= (bits & 1) << block;
		}
		int byte6 = ((~c2 & 0xF) << 4) | (~c1 & 0xF);
		int byte7 = (c1 << 4) | (~c3 & 0xF);
		int byte8 = (c3 << 4) | c2;
		return String.format("%02X%02X%02X", byte6, byte7, byte8) + USER_BYTE;
	}

	/**
	 * The conditions coded in access bits (at least 6 hexadecimal digits).
	 *
	 * @throws IllegalArgumentException when the access bits are malformed, inconsistent, or
	 *         code conditions other than those known here, or differ among the data blocks
	 */
	public static SectorTrailerEasy buildValueArray(String accessBits) {
		if (accessBits == null || accessBits.length() < 6) {
			throw new IllegalArgumentException("Access bits too short: " + accessBits);
		}
		int byte6 = Integer.parseInt(accessBits.substring(0, 2), 16);
		int byte7 = Integer.parseInt(accessBits.substring(2, 4), 16);
		int byte8 = Integer.parseInt(accessBits.substring(4, 6), 16);
		int c1 = (byte7 >> 4) & 0xF;
		int c2 = byte8 & 0xF;
		int c3 = (byte8 >> 4) & 0xF;
		if ((~byte6 & 0xF) != c1 || ((~byte6 >> 4) & 0xF) != c2 || (~byte7 & 0xF) != c3) {
			throw new IllegalArgumentException("Inconsistent access bits: " + accessBits);
		}
		int[] bits = new int[4];
		for (int block = 0; block < 4; block++) {
			bits[block] = (((c1 >> block) & 1) << 2) | (((c2 >> block) & 1) << 1) | ((c3 >> block) & 1);
		}
		if (bits[0] != bits[1] || bits[1] != bits[2]) {
			throw new IllegalArgumentException("Data blocks with different conditions: " + accessBits);
		}
		DataBlockCondition db = DataBlockCondition.forBits(bits[0]);
		SectorTrailerCondition st = SectorTrailerCondition.forBits(bits[3]);
		if (db == null || st == null) {
			throw new IllegalArgumentException("Unsupported access conditions: " + accessBits);
		}
		return new SectorTrailerEasy(db, st);
	}

	/** The conditions of the access bits, telling which key writes the data blocks and the trailer. */
	public static SectorTrailerEasy useKeyA(String accessBits) {
		return buildValueArray(accessBits);
	}
}
