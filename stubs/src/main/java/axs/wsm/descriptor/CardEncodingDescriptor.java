// Stand-in for axs.wsm.descriptor.CardEncodingDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CardEncodingDescriptor {
}
