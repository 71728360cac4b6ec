// Stand-in for axs.object.beans.BleGateConstants of the maker's library, outside this project.
package axs.object.beans;

public interface BleGateConstants {
}
