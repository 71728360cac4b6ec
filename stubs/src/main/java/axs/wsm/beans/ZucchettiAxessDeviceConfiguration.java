// Stand-in for axs.wsm.beans.ZucchettiAxessDeviceConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class ZucchettiAxessDeviceConfiguration {
}
