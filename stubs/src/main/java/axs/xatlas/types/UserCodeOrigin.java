// Stand-in for axs.xatlas.types.UserCodeOrigin of the maker's library, outside this project.
package axs.xatlas.types;

public class UserCodeOrigin {
}
