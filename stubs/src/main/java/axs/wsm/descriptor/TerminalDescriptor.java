// Stand-in for axs.wsm.descriptor.TerminalDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class TerminalDescriptor {
}
