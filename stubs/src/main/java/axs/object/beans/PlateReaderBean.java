// Stand-in for axs.object.beans.PlateReaderBean of the maker's library, outside this project.
package axs.object.beans;

public class PlateReaderBean {
}
