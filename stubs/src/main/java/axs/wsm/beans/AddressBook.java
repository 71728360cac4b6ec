// Stand-in for axs.wsm.beans.AddressBook of the maker's library, outside this project.
package axs.wsm.beans;

public class AddressBook {
}
