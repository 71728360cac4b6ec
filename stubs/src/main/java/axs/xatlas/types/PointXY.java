// Stand-in for axs.xatlas.types.PointXY of the maker's library, outside this project.
package axs.xatlas.types;

public class PointXY {
}
