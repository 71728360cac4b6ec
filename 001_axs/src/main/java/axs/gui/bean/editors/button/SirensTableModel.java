package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;

import javax.swing.table.DefaultTableModel;

/**
 * The sirens of a device: time, length (seconds) and the kinds of day they sound on.
 * The rows are changed through the siren dialog only.
 */
class SirensTableModel extends DefaultTableModel {
    private static final long serialVersionUID = 1L;

    private static final String[] COLUMNS = new String[] {
        "Sirens.time", "Sirens.length", "Sirens.working", "Sirens.prefestive", "Sirens.holyday" };

    private final SirensEditor editor;

    SirensTableModel(SirensEditor editor, Object[][] data) {
        super(data, translate());
        this.editor = editor;
    }

    private static Object[] translate() {
        Object[] names = new Object[COLUMNS.length];
        for (int i = 0; i < COLUMNS.length; i++) {
            names[i] = ResourceManager.getString(COLUMNS[i]);
        }
        return names;
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return column < 2 ? String.class : Boolean.class;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public SirensEditor getEditor() {
        return editor;
    }
}
