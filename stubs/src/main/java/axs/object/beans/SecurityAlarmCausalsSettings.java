// Stand-in for axs.object.beans.SecurityAlarmCausalsSettings of the maker's library, outside this project.
package axs.object.beans;

public class SecurityAlarmCausalsSettings {
}
