// Stand-in for axs.object.beans.SecurityX1DeviceGateSettingsVers2 of the maker's library, outside this project.
package axs.object.beans;

public class SecurityX1DeviceGateSettingsVers2 {
}
