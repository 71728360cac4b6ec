// Stand-in for axs.xatlas.TrapToReceive, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface TrapToReceive {
}
