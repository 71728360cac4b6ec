// Stand-in for axs.object.beans.InternalServletSettings of the maker's library, outside this project.
package axs.object.beans;

public class InternalServletSettings {
}
