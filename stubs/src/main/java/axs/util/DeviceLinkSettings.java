// Stand-in for axs.util.DeviceLinkSettings of the maker's library, outside this project.
package axs.util;

public class DeviceLinkSettings {
}
