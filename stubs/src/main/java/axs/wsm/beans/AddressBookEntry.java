// Stand-in for axs.wsm.beans.AddressBookEntry of the maker's library, outside this project.
package axs.wsm.beans;

public class AddressBookEntry {
}
