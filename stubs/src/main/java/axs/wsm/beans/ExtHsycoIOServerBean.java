// Stand-in for axs.wsm.beans.ExtHsycoIOServerBean of the maker's library, outside this project.
package axs.wsm.beans;

public class ExtHsycoIOServerBean extends ExtAxsBean {
}
