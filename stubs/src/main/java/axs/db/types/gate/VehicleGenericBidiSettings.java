// Stand-in for axs.db.types.gate.VehicleGenericBidiSettings of the maker's library, outside this project.
package axs.db.types.gate;

public class VehicleGenericBidiSettings {
}
