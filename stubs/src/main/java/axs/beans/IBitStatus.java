// Stand-in for axs.beans.IBitStatus of the maker's library, outside this project.
package axs.beans;

public interface IBitStatus {
}
