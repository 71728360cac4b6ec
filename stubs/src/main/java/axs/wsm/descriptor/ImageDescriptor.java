// Stand-in for axs.wsm.descriptor.ImageDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class ImageDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

}
