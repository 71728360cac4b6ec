// Stand-in for axs.wsm.beans.SupremaThermicSensorConfiguration of the maker's library, outside this project.
package axs.wsm.beans;

public class SupremaThermicSensorConfiguration {
}
