// Stand-in for axs.object.beans.XpointBean of the maker's library, outside this project.
package axs.object.beans;

public class XpointBean {
}
