// Stand-in for axs.wsm.beans.ExtReaderBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtReaderBean extends ExtAxsBean {
}
