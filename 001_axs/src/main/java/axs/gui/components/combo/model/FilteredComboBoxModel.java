package axs.gui.components.combo.model;

public class FilteredComboBoxModel<T> {
}
