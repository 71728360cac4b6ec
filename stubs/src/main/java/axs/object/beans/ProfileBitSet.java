// Stand-in for axs.object.beans.ProfileBitSet of the maker's library, outside this project.
package axs.object.beans;

public class ProfileBitSet<T> {
}
