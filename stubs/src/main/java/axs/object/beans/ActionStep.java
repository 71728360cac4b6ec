// Stand-in for axs.object.beans.ActionStep of the maker's library, outside this project.
package axs.object.beans;

public class ActionStep {
}
