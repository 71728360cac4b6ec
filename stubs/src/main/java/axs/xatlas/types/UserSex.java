// Stand-in for axs.xatlas.types.UserSex of the maker's library, outside this project.
package axs.xatlas.types;

public class UserSex {
}
