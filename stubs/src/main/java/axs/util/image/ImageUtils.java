// Stand-in for axs.util.image.ImageUtils of the maker's library, outside this project.
package axs.util.image;

public class ImageUtils {
}
