// Stand-in for axs.wsm.descriptor.VisitableUserDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class VisitableUserDescriptor {
}
