// Stand-in for axs.object.beans.X1DeviceBean of the maker's library, outside this project: an X1 device and its log levels.
package axs.object.beans;

public class X1DeviceBean extends LegacyDeviceBean {

	private static final long serialVersionUID = 1L;

	public static final int LOG_ALL = 0;
	public static final int LOG_DEBUG = 1;
	public static final int LOG_ERROR = 2;
	public static final int LOG_NONE = 3;
}
