// Stand-in for axs.db.types.CardKey of the maker's library, outside this project.
package axs.db.types;

public class CardKey {
}
