// Stand-in for axs.wsm.beans.ExtS81Bean of the maker's library, outside this project: an S81 security device.
package axs.wsm.beans;

public class ExtS81Bean extends ExtSECBean {
}
