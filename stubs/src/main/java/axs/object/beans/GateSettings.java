// Stand-in for axs.object.beans.GateSettings of the maker's library, outside this project.
package axs.object.beans;

public class GateSettings {
}
