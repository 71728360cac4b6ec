// Stand-in for axs.db.types.InternalApplication of the maker's library, outside this project.
package axs.db.types;

public class InternalApplication {
}
