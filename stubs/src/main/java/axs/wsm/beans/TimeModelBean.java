// Stand-in for axs.wsm.beans.TimeModelBean of the maker's library, outside this project.
package axs.wsm.beans;

public interface TimeModelBean {
}
