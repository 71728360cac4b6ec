// Stand-in for axs.object.beans.CeiBean of the maker's library, outside this project.
package axs.object.beans;

public class CeiBean {
}
