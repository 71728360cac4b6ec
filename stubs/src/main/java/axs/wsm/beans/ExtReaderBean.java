// Stand-in for axs.wsm.beans.ExtReaderBean of the maker's library, outside this project: a card reader.
package axs.wsm.beans;

public class ExtReaderBean extends ExtAxsBean {
}
