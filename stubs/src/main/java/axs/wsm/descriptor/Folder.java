// Stand-in for axs.wsm.descriptor.Folder of the maker's library, outside this project.
package axs.wsm.descriptor;

public class Folder {
}
