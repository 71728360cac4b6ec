// Stand-in for axs.xatlas.TicklerExpiry, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface TicklerExpiry {
}
