// Stand-in for axs.wsm.beans.TotemField of the maker's library, outside this project.
package axs.wsm.beans;

public interface TotemField {
}
