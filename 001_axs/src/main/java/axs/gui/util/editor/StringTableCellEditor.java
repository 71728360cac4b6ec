package axs.gui.util.editor;

public class StringTableCellEditor {
}
