// Stand-in for axs.wsm.descriptor.ConfigurationDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ConfigurationDescriptor {
}
