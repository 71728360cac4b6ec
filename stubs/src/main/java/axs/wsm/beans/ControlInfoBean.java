// Stand-in for axs.wsm.beans.ControlInfoBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ControlInfoBean extends ExtCoreBean {

	private static final long serialVersionUID = 1L;
}
