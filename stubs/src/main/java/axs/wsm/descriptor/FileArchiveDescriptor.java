// Stand-in for axs.wsm.descriptor.FileArchiveDescriptor of the maker's library, outside this project.
package axs.wsm.descriptor;

public class FileArchiveDescriptor extends BaseDescriptor {

	private static final long serialVersionUID = 1L;

}
