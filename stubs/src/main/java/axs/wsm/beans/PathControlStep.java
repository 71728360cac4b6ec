// Stand-in for axs.wsm.beans.PathControlStep of the maker's library, outside this project.
package axs.wsm.beans;

public interface PathControlStep {
}
