// Stand-in for axs.object.beans.TraxDeviceBean of the maker's library, outside this project.
package axs.object.beans;

public class TraxDeviceBean {
}
