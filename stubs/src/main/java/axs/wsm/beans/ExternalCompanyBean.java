// Stand-in for axs.wsm.beans.ExternalCompanyBean of the maker's library, outside this project: an external company.
package axs.wsm.beans;

public class ExternalCompanyBean extends CompanyBean {
}
