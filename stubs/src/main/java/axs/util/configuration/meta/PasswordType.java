// Stand-in for axs.util.configuration.meta.PasswordType of the maker's library, outside this project.
package axs.util.configuration.meta;

public class PasswordType {
}
