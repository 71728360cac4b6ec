// Stand-in for axs.object.beans.SecurityX1DeviceGateSettingsVers2 of the maker's library, outside this project: the composite gate type of a Security X1 device and its gate settings.
package axs.object.beans;

public class SecurityX1DeviceGateSettingsVers2 extends X1DeviceGateSettingsVers2 {

	private static final long serialVersionUID = 1L;
}
