package axs.gui.workedHour;

public class DetailTableDescriptor {
}
