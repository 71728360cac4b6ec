// Stand-in for axs.db.types.CardTechnology of the maker's library, outside this project.
package axs.db.types;

public class CardTechnology<T> {
}
