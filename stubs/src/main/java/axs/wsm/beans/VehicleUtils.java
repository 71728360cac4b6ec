// Stand-in for axs.wsm.beans.VehicleUtils of the maker's library, outside this project.
package axs.wsm.beans;

public class VehicleUtils {
}
