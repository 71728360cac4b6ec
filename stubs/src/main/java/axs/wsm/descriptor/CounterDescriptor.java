// Stand-in for axs.wsm.descriptor.CounterDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class CounterDescriptor {
}
