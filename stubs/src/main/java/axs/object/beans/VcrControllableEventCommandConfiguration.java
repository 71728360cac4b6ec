// Stand-in for axs.object.beans.VcrControllableEventCommandConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class VcrControllableEventCommandConfiguration {
}
