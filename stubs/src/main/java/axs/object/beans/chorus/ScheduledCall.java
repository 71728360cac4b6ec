// Stand-in for axs.object.beans.chorus.ScheduledCall of the maker's library, outside this project.
package axs.object.beans.chorus;

public class ScheduledCall {
}
