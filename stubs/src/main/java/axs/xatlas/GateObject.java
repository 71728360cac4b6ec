// Stand-in for axs.xatlas.GateObject, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface GateObject {
}
