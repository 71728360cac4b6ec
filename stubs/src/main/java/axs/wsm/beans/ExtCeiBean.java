// Stand-in for axs.wsm.beans.ExtCeiBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtCeiBean extends ExtAxsBean {
}
