// Stand-in for axs.db.types.FilteringBehavior of the maker's library, outside this project.
package axs.db.types;

public class FilteringBehavior {
}
