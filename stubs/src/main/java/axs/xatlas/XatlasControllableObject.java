// Stand-in for axs.xatlas.XatlasControllableObject, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface XatlasControllableObject {
}
