// Stand-in for axs.wsm.beans.StationReservationConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class StationReservationConfiguration {
}
