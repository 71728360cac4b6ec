// Stand-in for axs.wsm.beans.ProfileConstants of the maker's library, outside this project: constants of operator profiles.
package axs.wsm.beans;

public interface ProfileConstants {
}
