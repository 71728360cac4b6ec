// Stand-in for axs.interfaces.session.TerminalSessionData of the maker's library, outside this project.
package axs.interfaces.session;

public class TerminalSessionData {
}
