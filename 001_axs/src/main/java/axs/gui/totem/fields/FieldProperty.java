package axs.gui.totem.fields;

public class FieldProperty<T, U, V> {
}
