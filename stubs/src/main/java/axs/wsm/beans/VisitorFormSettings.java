// Stand-in for axs.wsm.beans.VisitorFormSettings of the maker's library, outside this project.
package axs.wsm.beans;

public class VisitorFormSettings {
}
