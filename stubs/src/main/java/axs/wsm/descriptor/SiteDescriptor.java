// Stand-in for axs.wsm.descriptor.SiteDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class SiteDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

}
