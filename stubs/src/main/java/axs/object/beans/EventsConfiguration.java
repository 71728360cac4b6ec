// Stand-in for axs.object.beans.EventsConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class EventsConfiguration {
}
