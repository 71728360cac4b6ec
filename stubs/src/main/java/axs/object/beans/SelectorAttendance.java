// Stand-in for axs.object.beans.SelectorAttendance of the maker's library, outside this project.
package axs.object.beans;

public class SelectorAttendance {
}
