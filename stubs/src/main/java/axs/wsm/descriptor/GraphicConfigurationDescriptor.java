// Stand-in for axs.wsm.descriptor.GraphicConfigurationDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class GraphicConfigurationDescriptor {
}
