// Stand-in for axs.object.beans.OnvifLinkParameters of the maker's library, outside this project.
package axs.object.beans;

public class OnvifLinkParameters {
}
