// Stand-in for axs.object.beans.LegacyDeviceSettings of the maker's library, outside this project.
package axs.object.beans;

public class LegacyDeviceSettings {
}
