// Stand-in for axs.object.beans.IsoTechDeviceBean of the maker's library, outside this project: an IsoTech device and its models.
package axs.object.beans;

public class IsoTechDeviceBean extends CoreBean {

	private static final long serialVersionUID = 1L;

	public static final String[] MODELS = { "standard", "plus" };
}
