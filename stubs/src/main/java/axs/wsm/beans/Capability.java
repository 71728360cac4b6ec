// Stand-in for axs.wsm.beans.Capability of the maker's library, outside this project.
package axs.wsm.beans;

public class Capability {
}
