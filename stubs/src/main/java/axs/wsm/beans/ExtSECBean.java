// Stand-in for axs.wsm.beans.ExtSECBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtSECBean extends ExtAxsBean {
}
