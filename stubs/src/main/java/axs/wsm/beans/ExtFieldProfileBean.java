// Stand-in for axs.wsm.beans.ExtFieldProfileBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtFieldProfileBean extends ExtCoreBean {
}
