// Stand-in for axs.wsm.beans.UserAttribute of the maker's library, outside this project.
package axs.wsm.beans;

public class UserAttribute {
}
