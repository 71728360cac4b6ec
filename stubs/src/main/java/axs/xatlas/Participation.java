// Stand-in for axs.xatlas.Participation, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Participation {
}
