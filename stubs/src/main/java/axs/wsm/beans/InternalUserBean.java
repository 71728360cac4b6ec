// Stand-in for axs.wsm.beans.InternalUserBean of the maker's library, outside this project: an employee.
package axs.wsm.beans;

public class InternalUserBean extends VisitableUserBean {
}
