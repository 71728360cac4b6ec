// Stand-in for axs.object.beans.WsmZoneCounterViewFilterConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class WsmZoneCounterViewFilterConfiguration {
}
