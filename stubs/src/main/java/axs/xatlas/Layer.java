// Stand-in for axs.xatlas.Layer, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Layer {
}
