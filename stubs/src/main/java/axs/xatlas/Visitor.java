// Stand-in for axs.xatlas.Visitor, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Visitor {
}
