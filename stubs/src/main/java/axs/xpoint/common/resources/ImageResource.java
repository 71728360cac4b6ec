// Stand-in for axs.xpoint.common.resources.ImageResource of the maker's library, outside this project.
package axs.xpoint.common.resources;

public class ImageResource {
}
