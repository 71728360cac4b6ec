// Stand-in for axs.object.beans.WsmZoneCounterPercentageConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class WsmZoneCounterPercentageConfiguration {
}
