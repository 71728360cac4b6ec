// Stand-in for axs.wsm.descriptor.TransactionTypeDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class TransactionTypeDescriptor {
}
