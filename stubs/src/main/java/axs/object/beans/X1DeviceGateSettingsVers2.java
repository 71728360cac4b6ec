// Stand-in for axs.object.beans.X1DeviceGateSettingsVers2 of the maker's library, outside this project.
package axs.object.beans;

public class X1DeviceGateSettingsVers2 {
}
