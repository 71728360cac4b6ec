// Stand-in for axs.object.beans.CoreBean of the maker's library, outside this project.
package axs.object.beans;

public class CoreBean {
}
