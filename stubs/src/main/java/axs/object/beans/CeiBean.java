// Stand-in for axs.object.beans.CeiBean of the maker's library, outside this project: a CEI device and the devices it is commonly used with.
package axs.object.beans;

public class CeiBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	public static final String[] DEVICES = { "default", "lantronix", "moxa" };
}
