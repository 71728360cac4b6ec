// Stand-in for axs.object.beans.SelectorSettings of the maker's library, outside this project.
package axs.object.beans;

public class SelectorSettings {
}
