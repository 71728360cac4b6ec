// Stand-in for axs.xatlas.Synoptic, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Synoptic {
}
