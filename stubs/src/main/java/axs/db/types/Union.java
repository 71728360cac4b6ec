// Stand-in for axs.db.types.Union of the maker's library, outside this project.
package axs.db.types;

public class Union {
}
