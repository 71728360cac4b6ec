// Stand-in for axs.wsm.beans.ExtLaresIPBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtLaresIPBean extends ExtAxsBean {
}
