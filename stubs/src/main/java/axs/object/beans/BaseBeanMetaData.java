// Stand-in for axs.object.status.BaseBeanMetaData of the maker's library, outside this project: what the bean types are: their tags, the terminal types, the IOX types.
package axs.object.beans;

public class BaseBeanMetaData {

	private static final short[] TERMINAL_TYPES = {
		BeanConstants.TERMINAL, BeanConstants.TLA, BeanConstants.ARCO, BeanConstants.TCA, BeanConstants.FT, BeanConstants.CHORUS_3270,
		BeanConstants.XPOINT, BeanConstants.TRAX, BeanConstants.TSTA31, BeanConstants.SUPER_MAX, BeanConstants.ULTRAX,
		BeanConstants.SUPER_MAX_PLUS, BeanConstants.ULTRA_MAX, BeanConstants.SUPER_TRAX, BeanConstants.INFO_TRAX, BeanConstants.MAX_GATE,
		BeanConstants.TRAX_GATE, BeanConstants.X1X2, BeanConstants.SUPER_TRAX_LITE, BeanConstants.X0, BeanConstants.SECURITY_X1,
		BeanConstants.AX_DOOR, BeanConstants.SUPER_GLASS4, BeanConstants.X3, BeanConstants.XIO_TERMINAL, BeanConstants.AX_DOOR_MULTIGATE,
		BeanConstants.X0_MULTIGATE, BeanConstants.X3_MULTIGATE, BeanConstants.SUPER_TRAX_LITE_MULTIGATE, BeanConstants.SUPER_GLASS4_MULTIGATE,
		BeanConstants.X7, BeanConstants.X2_BIO, BeanConstants.X3_BIO_MULTIGATE, BeanConstants.IDOOR, BeanConstants.IDOOR_PLUS
	};

	public static String getTag(short type, int id) {
		String name = type >= 0 && type < BeanConstants.info.length ? BeanConstants.info[type].getString() : "type" + type;
		return name + "[" + type + ":" + id + "]";
	}

	public static short[] getTerminalTypes() {
		return TERMINAL_TYPES.clone();
	}

	public static boolean isIOX(short type) {
		return type == BeanConstants.EMBEDDED_FD_IOX || type == BeanConstants.EMBEDDED_FD_IOX_ON_XPT;
	}
}
