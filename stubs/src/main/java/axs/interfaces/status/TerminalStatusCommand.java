// Stand-in for axs.interfaces.status.TerminalStatusCommand of the maker's library, outside this project.
package axs.interfaces.status;

public class TerminalStatusCommand {
}
