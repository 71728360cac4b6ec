// Stand-in for axs.object.beans.ChorusTerminalSettings of the maker's library, outside this project.
package axs.object.beans;

public class ChorusTerminalSettings {
}
