// Stand-in for axs.wsm.descriptor.DescriptorFactory of the maker's library, outside this project.
package axs.wsm.descriptor;

public class DescriptorFactory {
}
