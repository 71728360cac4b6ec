// Stand-in for axs.xatlas.DisplayReader, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface DisplayReader {
}
