// Stand-in for axs.xatlas.Reservation, an entity of the AXS server that criteria queries name.
package axs.xatlas;

public interface Reservation {
}
