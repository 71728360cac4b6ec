// Stand-in for axs.wsm.beans.ContactChangeRequestConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ContactChangeRequestConfiguration {
}
