// Stand-in for axs.object.beans.TraxValue of the maker's library, outside this project.
package axs.object.beans;

public class TraxValue {
}
