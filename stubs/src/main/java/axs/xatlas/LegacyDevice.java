// Stand-in for axs.xatlas.LegacyDevice, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface LegacyDevice {
}
