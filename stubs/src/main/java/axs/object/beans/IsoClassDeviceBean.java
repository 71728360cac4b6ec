// Stand-in for axs.object.beans.IsoClassDeviceBean of the maker's library, outside this project.
package axs.object.beans;

public class IsoClassDeviceBean {
}
