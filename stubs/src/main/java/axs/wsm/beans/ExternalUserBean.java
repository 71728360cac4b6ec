// Stand-in for axs.wsm.beans.ExternalUserBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExternalUserBean extends VisitableUserBean {
}
