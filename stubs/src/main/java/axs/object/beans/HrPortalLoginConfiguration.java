// Stand-in for axs.object.beans.HrPortalLoginConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class HrPortalLoginConfiguration {
}
