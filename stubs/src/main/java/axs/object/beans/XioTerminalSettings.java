// Stand-in for axs.object.beans.XioTerminalSettings of the maker's library, outside this project.
package axs.object.beans;

public class XioTerminalSettings {
}
