package axs.gui.filters.swing.interfaces;

public interface IHbEditor {
}
