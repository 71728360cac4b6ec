// Stand-in for axs.wsm.beans.ContactChangeConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ContactChangeConfiguration {
}
