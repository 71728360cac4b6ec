// Stand-in for axs.wsm.descriptor.TransactionDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class TransactionDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

}
