// Stand-in for axs.wsm.beans.ExtSECBean of the maker's library, outside this project: a security or building-automation integration device.
package axs.wsm.beans;

public class ExtSECBean extends ExtAxsBean {
}
