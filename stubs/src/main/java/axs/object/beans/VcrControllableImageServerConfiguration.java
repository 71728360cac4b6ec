// Stand-in for axs.object.beans.VcrControllableImageServerConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class VcrControllableImageServerConfiguration {
}
