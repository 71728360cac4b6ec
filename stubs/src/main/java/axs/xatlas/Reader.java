// Stand-in for axs.xatlas.Reader, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Reader {
}
