// Stand-in for axs.db.types.TerminalBehavior of the maker's library, outside this project.
package axs.db.types;

public class TerminalBehavior {
}
