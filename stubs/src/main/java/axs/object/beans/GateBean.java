// Stand-in for axs.object.beans.GateBean of the maker's library, outside this project.
package axs.object.beans;

public class GateBean {
}
