// Stand-in for axs.wsm.descriptor.PresencesZoneDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class PresencesZoneDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

}
