// Stand-in for axs.login.ProfileRight of the maker's library, outside this project.
package axs.login;

public class ProfileRight {
}
