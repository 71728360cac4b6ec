// Stand-in for axs.object.beans.HrPortalProxyConfiguration of the maker's library, outside this project.
package axs.object.beans;

public class HrPortalProxyConfiguration {
}
