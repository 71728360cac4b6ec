// Stand-in for axs.wsm.beans.ExternalCompanyBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExternalCompanyBean extends CompanyBean {
}
