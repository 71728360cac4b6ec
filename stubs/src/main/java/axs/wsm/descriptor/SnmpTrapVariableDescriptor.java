// Stand-in for axs.wsm.descriptor.SnmpTrapVariableDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class SnmpTrapVariableDescriptor {
}
