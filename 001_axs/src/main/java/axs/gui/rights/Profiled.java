package axs.gui.rights;

public class Profiled {
}
