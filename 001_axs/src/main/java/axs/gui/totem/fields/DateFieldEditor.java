package axs.gui.totem.fields;

public class DateFieldEditor {
}
