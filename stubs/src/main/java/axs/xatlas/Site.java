// Stand-in for axs.xatlas.Site, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Site {
}
