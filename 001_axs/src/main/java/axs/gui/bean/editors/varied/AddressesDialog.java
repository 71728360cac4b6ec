package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;
import axs.gui.util.AxsGeocodingResult;

import java.awt.Dimension;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the operator choose one of the addresses found by the geocoding of a search.
 */
class AddressesDialog {
    private final GeopositionEditor editor;
    private final AxsGeocodingResult[] results;
    private AxsGeocodingResult selected;

    AddressesDialog(GeopositionEditor editor, AxsGeocodingResult[] results) {
        this.editor = editor;
        this.results = results;
    }

    /**
     * Shows the addresses found until the operator chooses one or cancels.
     */
    public void show() {
        String[] addresses = new String[results.length];
        for (int i = 0; i < results.length; i++) {
            addresses[i] = results[i].getFormattedAddress();
        }
        JList list = new JList(addresses);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setSelectedIndex(0);
        JScrollPane scroll = new JScrollPane(list);
        scroll.setPreferredSize(new Dimension(450, 200));
        int option = JOptionPane.showConfirmDialog(editor.getParent(), scroll, ResourceManager.getString("Geoposition.chooseAddress"),
            JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        selected = option == JOptionPane.OK_OPTION && list.getSelectedIndex() >= 0 ? results[list.getSelectedIndex()] : null;
    }

    /**
     * Returns the address chosen, null when none.
     */
    public AxsGeocodingResult getSelected() {
        return selected;
    }
}
