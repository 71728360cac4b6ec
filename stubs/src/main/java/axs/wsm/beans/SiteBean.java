// Stand-in for axs.wsm.beans.SiteBean of the maker's library, outside this project.
package axs.wsm.beans;

public class SiteBean extends ExtAxsBean {
}
