// Stand-in for axs.wsm.beans.MailModelTicklerConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class MailModelTicklerConfiguration {
}
