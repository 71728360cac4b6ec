// Stand-in for axs.interfaces.command.WsmCommand of the maker's library, outside this project.
package axs.interfaces.command;

public class WsmCommand {
}
