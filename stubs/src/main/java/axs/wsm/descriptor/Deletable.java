// Stand-in for axs.wsm.descriptor.Deletable of the maker's library, outside this project.
package axs.wsm.descriptor;

public interface Deletable {

	boolean isObjectDeletable();
}
