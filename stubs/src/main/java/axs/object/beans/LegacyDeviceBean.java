// Stand-in for axs.object.beans.LegacyDeviceBean of the maker's library, outside this project.
package axs.object.beans;

public class LegacyDeviceBean {
}
