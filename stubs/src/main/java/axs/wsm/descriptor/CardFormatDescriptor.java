// Stand-in for axs.wsm.descriptor.CardFormatDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CardFormatDescriptor {
}
