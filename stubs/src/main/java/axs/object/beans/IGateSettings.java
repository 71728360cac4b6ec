// Stand-in for axs.object.beans.IGateSettings of the maker's library, outside this project.
package axs.object.beans;

public interface IGateSettings {
}
