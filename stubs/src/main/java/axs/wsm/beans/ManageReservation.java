// Stand-in for axs.wsm.beans.ManageReservation of the maker's library, outside this project.
package axs.wsm.beans;

public class ManageReservation {
}
