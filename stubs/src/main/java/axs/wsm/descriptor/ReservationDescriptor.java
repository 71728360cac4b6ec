// Stand-in for axs.wsm.descriptor.ReservationDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ReservationDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

}
