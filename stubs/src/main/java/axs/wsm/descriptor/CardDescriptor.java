// Stand-in for axs.wsm.descriptor.CardDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CardDescriptor {
}
