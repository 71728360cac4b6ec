// Stand-in for axs.utilities.basic.Activity of the maker's library, outside this project.
package axs.utilities.basic;

public class Activity {
}
