// Stand-in for axs.xatlas.types.ReservationStatus of the maker's library, outside this project.
package axs.xatlas.types;

public class ReservationStatus {
}
