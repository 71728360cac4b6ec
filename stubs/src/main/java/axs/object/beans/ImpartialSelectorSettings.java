// Stand-in for axs.object.beans.ImpartialSelectorSettings of the maker's library, outside this project.
package axs.object.beans;

public class ImpartialSelectorSettings {
}
