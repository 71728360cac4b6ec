// Stand-in for axs.wsm.descriptor.SystemUserDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class SystemUserDescriptor extends VisitableUserDescriptor {

	private static final long serialVersionUID = 1L;

}
