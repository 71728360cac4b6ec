// Stand-in for axs.util.geo.GeoHash of the maker's library, outside this project.
package axs.util.geo;

public class GeoHash {
}
