// Stand-in for axs.login.VisibilityConstants of the maker's library, outside this project.
package axs.login;

public interface VisibilityConstants {
}
