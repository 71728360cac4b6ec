// Stand-in for axs.xatlas.Presences, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Presences {
}
