// Stand-in for axs.object.beans.IsoTechDeviceBean of the maker's library, outside this project.
package axs.object.beans;

public class IsoTechDeviceBean {
}
