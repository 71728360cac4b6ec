// Stand-in for axs.object.beans.IdleSettings of the maker's library, outside this project.
package axs.object.beans;

public class IdleSettings {
}
