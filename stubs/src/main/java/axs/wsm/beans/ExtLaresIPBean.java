// Stand-in for axs.wsm.beans.ExtLaresIPBean of the maker's library, outside this project: a Lares IP security device.
package axs.wsm.beans;

public class ExtLaresIPBean extends ExtSECBean {
}
