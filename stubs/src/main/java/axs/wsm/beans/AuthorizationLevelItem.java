// Stand-in for axs.wsm.beans.AuthorizationLevelItem of the maker's library, outside this project.
package axs.wsm.beans;

public class AuthorizationLevelItem {
}
