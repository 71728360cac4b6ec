// Stand-in for axs.wsm.data.CardReaderData of the maker's library, outside this project.
package axs.wsm.data;

public class CardReaderData {
}
