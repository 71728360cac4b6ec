// Stand-in for axs.wsm.beans.ExtInputBean of the maker's library, outside this project: an input port of a device.
package axs.wsm.beans;

public class ExtInputBean extends ExtIOPortBean {
}
