// Stand-in for axs.object.beans.WsmZoneCounterTransactionFilterConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class WsmZoneCounterTransactionFilterConfiguration {
}
