// Stand-in for axs.wsm.descriptor.KeywatcherKeyDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class KeywatcherKeyDescriptor {
}
