// Stand-in for axs.wsm.beans.AuthorizationBean of the maker's library, outside this project: an authorization level.
package axs.wsm.beans;

public class AuthorizationBean extends ExtCoreBean {
}
