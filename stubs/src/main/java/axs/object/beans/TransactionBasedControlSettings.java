// Stand-in for axs.object.beans.TransactionBasedControlSettings of the maker's library, outside this project.
package axs.object.beans;

public class TransactionBasedControlSettings {
}
