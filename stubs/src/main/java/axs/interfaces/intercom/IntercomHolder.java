// Stand-in for axs.interfaces.intercom.IntercomHolder of the maker's library, outside this project.
package axs.interfaces.intercom;

public class IntercomHolder {
}
