// Stand-in for axs.wsm.beans.SupremaSFR300Sv2SensorConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class SupremaSFR300Sv2SensorConfiguration {
}
