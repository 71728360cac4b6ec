// Stand-in for axs.wsm.data.CardReaderEvent of the maker's library, outside this project.
package axs.wsm.data;

public class CardReaderEvent {
}
