// Stand-in for axs.util.crc.Crc16CCITT of the maker's library, outside this project: CRC-16/CCITT (polynomial 0x1021, initial value 0xFFFF).
package axs.util.crc;

public class Crc16CCITT {

	public static short asShort(byte[] data, int offset, int length) {
		int crc = 0xFFFF;
		for (int i = offset; i < offset + length; i++) {
			crc ^= (data[i] & 0xFF) << 8;
			for (int bit = 0; bit < 8; bit++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		return (short) (crc & 0xFFFF);
	}
}
