// Stand-in for axs.wsm.descriptor.VisitDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class VisitDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

}
