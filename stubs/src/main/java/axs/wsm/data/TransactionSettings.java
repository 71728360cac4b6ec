// Stand-in for axs.wsm.data.TransactionSettings of the maker's library, outside this project.
package axs.wsm.data;

public class TransactionSettings {
}
