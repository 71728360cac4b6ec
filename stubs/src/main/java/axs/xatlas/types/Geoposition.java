// Stand-in for axs.xatlas.types.Geoposition of the maker's library, outside this project.
package axs.xatlas.types;

public class Geoposition {
}
