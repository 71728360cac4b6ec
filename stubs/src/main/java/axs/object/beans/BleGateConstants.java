// Stand-in for axs.object.beans.BleGateConstants of the maker's library, outside this project: the bounds of the Bluetooth LE settings of an XIO gate.
package axs.object.beans;

import java.math.BigDecimal;

public interface BleGateConstants {

	BigDecimal MIN_GATE_WIDTH = new BigDecimal("0.5");
	BigDecimal MAX_GATE_WIDTH = new BigDecimal("10.0");

	BigDecimal MIN_CENTRAL_AREA_WIDTH = new BigDecimal("0.1");
	BigDecimal MAX_CENTRAL_AREA_WIDTH = new BigDecimal("5.0");

	BigDecimal MIN_CONST_PROPAG = new BigDecimal("1.5");
	BigDecimal MAX_CONST_PROPAG = new BigDecimal("4.0");

	BigDecimal MIN_FACTOR_FILTER = new BigDecimal("0.01");
	BigDecimal MAX_FACTOR_FILTER = new BigDecimal("1.00");

	enum DecimalDigits {
		GENERIC(2, 1),
		FACTOR_FILTER(1, 2);

		private final int integerDigits;
		private final int fractional;

		private DecimalDigits(int integerDigits, int fractional) {
			this.integerDigits = integerDigits;
			this.fractional = fractional;
		}

		public int getIntegerDigits() {
			return integerDigits;
		}

		public int getFractional() {
			return fractional;
		}
	}
}
