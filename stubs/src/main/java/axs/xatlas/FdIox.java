// Stand-in for axs.xatlas.FdIox, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface FdIox {
}
