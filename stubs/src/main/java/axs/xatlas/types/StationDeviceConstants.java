// Stand-in for axs.xatlas.types.StationDeviceConstants of the maker's library, outside this project.
package axs.xatlas.types;

public enum StationDeviceConstants {
}
