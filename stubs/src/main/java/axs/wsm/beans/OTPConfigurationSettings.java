// Stand-in for axs.wsm.beans.OTPConfigurationSettings of the maker's library, outside this project.
package axs.wsm.beans;

public class OTPConfigurationSettings {
}
