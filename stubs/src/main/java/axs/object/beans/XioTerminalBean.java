// Stand-in for axs.object.beans.XioTerminalBean of the maker's library, outside this project: the core of an XIO terminal bean and the addresses its gate allows.
package axs.object.beans;

public class XioTerminalBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	public static int getMaxAddress(short gateType) {
		return gateType == BeanConstants.XIO_GATE ? 16 : 8;
	}
}
