// Stand-in for axs.object.beans.chorus.Schedule of the maker's library, outside this project.
package axs.object.beans.chorus;

public class Schedule {
}
