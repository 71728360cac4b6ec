// Stand-in for axs.wsm.beans.ConfirmationCommands of the maker's library, outside this project.
package axs.wsm.beans;

public interface ConfirmationCommands {
}
