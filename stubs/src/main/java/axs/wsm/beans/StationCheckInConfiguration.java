// Stand-in for axs.wsm.beans.StationCheckInConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class StationCheckInConfiguration {
}
