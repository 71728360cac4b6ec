// Stand-in for axs.object.beans.XioTerminalTypology of the maker's library, outside this project.
package axs.object.beans;

public enum XioTerminalTypology {
}
