// Stand-in for axs.wsm.descriptor.OperatorJournalDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class OperatorJournalDescriptor {
}
