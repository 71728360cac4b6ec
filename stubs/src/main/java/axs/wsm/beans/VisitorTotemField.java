// Stand-in for axs.wsm.beans.VisitorTotemField of the maker's library, outside this project.
package axs.wsm.beans;

public enum VisitorTotemField {
}
