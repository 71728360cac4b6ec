// Stand-in for axs.util.BaseDateTime of the maker's library, outside this project.
package axs.util;

public class BaseDateTime {
}
