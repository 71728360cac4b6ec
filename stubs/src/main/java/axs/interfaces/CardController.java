// Stand-in for axs.interfaces.CardController of the maker's library, outside this project.
package axs.interfaces;

public class CardController {
}
