// Stand-in for axs.xatlas.types.StationConstants of the maker's library, outside this project.
package axs.xatlas.types;

public class StationConstants {
}
