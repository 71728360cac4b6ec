// Stand-in for axs.wsm.beans.CompanyBean of the maker's library, outside this project.
package axs.wsm.beans;

public class CompanyBean extends ExtCoreBean {
}
