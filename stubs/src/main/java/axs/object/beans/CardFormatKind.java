// Stand-in for axs.object.beans.CardFormatKind of the maker's library, outside this project.
package axs.object.beans;

public class CardFormatKind {
}
