// Stand-in for axs.wsm.beans.TimeModelDefinition of the maker's library, outside this project.
package axs.wsm.beans;

public class TimeModelDefinition {
}
