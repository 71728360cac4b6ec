// Stand-in for axs.wsm.beans.ExtJaceBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtJaceBean extends ExtAxsBean {
}
