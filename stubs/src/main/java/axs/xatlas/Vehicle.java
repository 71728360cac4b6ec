// Stand-in for axs.xatlas.Vehicle, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Vehicle {
}
