// Stand-in for axs.wsm.beans.StationControlInfoBean of the maker's library, outside this project.
package axs.wsm.beans;

public class StationControlInfoBean extends ControlInfoBean {
}
