// Stand-in for axs.wsm.beans.ExtLockOnlineBean of the maker's library, outside this project: an online lock.
package axs.wsm.beans;

public class ExtLockOnlineBean extends ExtAxsBean {
}
