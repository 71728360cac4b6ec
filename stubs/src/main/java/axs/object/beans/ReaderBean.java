// Stand-in for axs.object.beans.ReaderBean of the maker's library, outside this project.
package axs.object.beans;

public interface ReaderBean {
}
