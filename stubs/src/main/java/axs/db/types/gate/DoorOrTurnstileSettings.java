// Stand-in for axs.db.types.gate.DoorOrTurnstileSettings of the maker's library, outside this project.
package axs.db.types.gate;

public class DoorOrTurnstileSettings {
}
