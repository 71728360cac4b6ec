// Stand-in for axs.util.image.AxsImageIcon of the maker's library, outside this project.
package axs.util.image;

public class AxsImageIcon {
}
