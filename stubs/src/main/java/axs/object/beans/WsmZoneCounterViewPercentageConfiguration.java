// Stand-in for axs.object.beans.WsmZoneCounterViewPercentageConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class WsmZoneCounterViewPercentageConfiguration {
}
