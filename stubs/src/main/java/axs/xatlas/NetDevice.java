// Stand-in for axs.xatlas.NetDevice, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface NetDevice {
}
