// Stand-in for axs.wsm.descriptor.ParticipantDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ParticipantDescriptor extends VisitableUserDescriptor {

	private static final long serialVersionUID = 1L;

}
