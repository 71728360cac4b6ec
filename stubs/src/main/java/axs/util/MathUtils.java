// Stand-in for axs.util.MathUtils of the maker's library, outside this project.
package axs.util;

public class MathUtils {

	public static byte getByte(int value) {
		return (byte) (value & 0xFF);
	}

	public static short getShort(byte high, byte low) {
		return (short) ((high << 8 & 0xFF00) | (low & 0xFF));
	}

	public static byte getLeftByte(short a) {
		return (byte) ((a >>> 8) & 0xFF);
	}

	public static byte getRightByte(short a) {
		return (byte) (a & 0xFF);
	}

	public static int getUnsignedByte(byte a) {
		return a & 0xFF;
	}

	public static short getLeftShort(int a) {
		return (short) ((a >>> 16) & 0xFFFF);
	}

	public static short getRightShort(int a) {
		return (short) (a & 0xFFFF);
	}
}
