// Stand-in for axs.xpoint4.resources.DisplayMetrics of the maker's library, outside this project.
package axs.xpoint4.resources;

public class DisplayMetrics {
}
