// Stand-in for axs.xatlas.types.StationInfo of the maker's library, outside this project.
package axs.xatlas.types;

public class StationInfo {
}
