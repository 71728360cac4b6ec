// Stand-in for axs.object.beans.FMCBean of the maker's library, outside this project.
package axs.object.beans;

public class FMCBean {
}
