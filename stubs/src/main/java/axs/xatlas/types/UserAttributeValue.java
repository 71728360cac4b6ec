// Stand-in for axs.xatlas.types.UserAttributeValue of the maker's library, outside this project.
package axs.xatlas.types;

public class UserAttributeValue {
}
