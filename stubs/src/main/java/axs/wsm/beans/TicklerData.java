// Stand-in for axs.wsm.beans.TicklerData of the maker's library, outside this project.
package axs.wsm.beans;

public class TicklerData {
}
