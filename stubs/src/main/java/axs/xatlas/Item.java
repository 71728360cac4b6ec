// Stand-in for axs.xatlas.Item, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Item {
}
