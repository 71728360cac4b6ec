// Stand-in for axs.util.LockValidity of the maker's library, outside this project.
package axs.util;

public class LockValidity {
}
