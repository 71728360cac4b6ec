// Stand-in for axs.wsm.descriptor.SummaryDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class SummaryDescriptor {
}
