/*
 * Combo of Italian provinces. Each item pairs a two-letter code with a name, and the edited value
 * is the bare code string. The renderer shows "code - name" for each province, and the first item,
 * whose code is empty, shows as a blank line. setValue and getValue convert between the code and
 * the selected item.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ResourceManager;
import axs.gui.util.StringItem;
import axs.util.StringUtils;

import java.awt.Component;

import javax.swing.ComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Combo delle Provincie italiane.
 */
public class ProvinceComboEditor extends ComboEditor {
	
	/**
	 * An instance field, so each editor holds its own array. Index 0 has an empty code and the
	 * localized "none" text; setValue relies on it to stand for the empty value.
	 */
	private final StringItem PROVINCES[] = {
			new StringItem("", ResourceManager.getString("none")),
			new StringItem("AG", "Agrigento"),
			new StringItem("AL", "Alessandria"),
			new StringItem("AN", "Ancona"),
			new StringItem("AO", "Aosta"),
			new StringItem("AR", "Arezzo"),
			new StringItem("AP", "Ascoli Piceno"),
			new StringItem("AT", "Asti"),
			new StringItem("AV", "Avellino"),
			new StringItem("BA", "Bari"),
			new StringItem("BL", "Belluno"),
			new StringItem("BN", "Benevento"),
			new StringItem("BG", "Bergamo"),
			new StringItem("BI", "Biella"),
			new StringItem("BO", "Bologna"),
			new StringItem("BZ", "Bolzano"),
			new StringItem("BS", "Brescia"),
			new StringItem("BR", "Brindisi"),
			new StringItem("CA", "Cagliari"),
			new StringItem("CL", "Caltanissetta"),
			new StringItem("CB", "Campobasso"),
			new StringItem("CE", "Caserta"),
			new StringItem("CT", "Catania"),
			new StringItem("CZ", "Catanzaro"),
			new StringItem("CH", "Chieti"),
			new StringItem("CO", "Como"),
			new StringItem("CS", "Cosenza"),
			new StringItem("CR", "Cremona"),
			new StringItem("KR", "Crotone"),
			new StringItem("CN", "Cuneo"),
			new StringItem("EN", "Enna"),
			new StringItem("FE", "Ferrara"),
			new StringItem("FI", "Firenze"),
			new StringItem("FG", "Foggia"),
			new StringItem("FC", "Forl\u00ec-Cesena"),
			new StringItem("FR", "Frosinone"),
			new StringItem("GE", "Genova"),
			new StringItem("GO", "Gorizia"),
			new StringItem("GR", "Grosseto"),
			new StringItem("IM", "Imperia"),
			new StringItem("IS", "Isernia"),
			new StringItem("SP", "La Spezia"),
			new StringItem("AQ", "L'Aquila"),
			new StringItem("LT", "Latina"),
			new StringItem("LE", "Lecce"),
			new StringItem("LI", "Livorno"),
			new StringItem("LO", "Lodi"),
			new StringItem("LU", "Lucca"),
			new StringItem("MC", "Macerata"),
			new StringItem("MN", "Mantova"),
			new StringItem("MS", "Massa-Carrara"),
			new StringItem("MT", "Matera"),
			new StringItem("ME", "Messina"),
			new StringItem("MI", "Milano"),
			new StringItem("MO", "Modena"),
			new StringItem("NA", "Napoli"),
			new StringItem("NO", "Novara"),
			new StringItem("NU", "Nuoro"),
			new StringItem("OR", "Oristano"),
			new StringItem("PD", "Padova"),
			new StringItem("PA", "Palermo"),
			new StringItem("PR", "Parma"),
			new StringItem("PV", "Pavia"),
			new StringItem("PG", "Perugia"),
			new StringItem("PU", "Pesaro e Urbino"),
			new StringItem("PE", "Pescara"),
			new StringItem("PC", "Piacenza"),
			new StringItem("PI", "Pisa"),
			new StringItem("PT", "Pistoia"),
			new StringItem("PN", "Pordenone"),
			new StringItem("PZ", "Potenza"),
			new StringItem("PO", "Prato"),
			new StringItem("RG", "Ragusa"),
			new StringItem("RA", "Ravenna"),
			new StringItem("RC", "Reggio Calabria"),
			new StringItem("RE", "Reggio Emilia"),
			new StringItem("RI", "Rieti"),
			new StringItem("RN", "Rimini"),
			new StringItem("RM", "Roma"),
			new StringItem("RO", "Rovigo"),
			new StringItem("SA", "Salerno"),
			new StringItem("SS", "Sassari"),
			new StringItem("SV", "Savona"),
			new StringItem("SI", "Siena"),
			new StringItem("SR", "Siracusa"),
			new StringItem("SO", "Sondrio"),
			new StringItem("TA", "Taranto"),
			new StringItem("TE", "Teramo"),
			new StringItem("TR", "Terni"),
			new StringItem("TO", "Torino"),
			new StringItem("TP", "Trapani"),
			new StringItem("TN", "Trento"),
			new StringItem("TV", "Treviso"),
			new StringItem("TS", "Trieste"),
			new StringItem("UD", "Udine"),
			new StringItem("VA", "Varese"),
			new StringItem("VE", "Venezia"),
			new StringItem("VB", "Verbano-Cusio-Ossola"),
			new StringItem("VC", "Vercelli"),
			new StringItem("VR", "Verona"),
			new StringItem("VV", "Vibo Valentia"),
			new StringItem("VI", "Vicenza"),
			new StringItem("VT", "Viterbo"),
	};

	/**
	 * Costruisce la componente grafica impostando il numero massimo di righe visibili.
	 */
	public void build()	{
		// super.build runs first, then the drop-down is capped at 15 visible rows, so the long
		// list scrolls.
		super.build();
		combo.setMaximumRowCount(15);
	}

	protected Object []getComboValues()	{
		return PROVINCES;
	}
	
	/**
	 * Returns the code of the selected item: "" for the none item, or null when nothing is
	 * selected.
	 */
	public Object getValue() {
		StringItem it = (StringItem)combo.getSelectedItem();
		return it == null ? null : it.getItem(); 
	}
	
	/**
	 * The value is cast to String, so it must be a String or null; another type throws
	 * ClassCastException.
	 */
	public void setValue(Object value) {
		// Gestisce i valori vuoti rappresanti dalla stringa vuota o null. 
		final ComboBoxModel model = combo.getModel();
		// Null or "" selects index 0. The loop below still runs: for "" it matches index 0 again,
		// and for null no code equals it, so index 0 stays selected.
		if (StringUtils.isEmptyString((String)value)) 
			combo.setSelectedIndex(0);	
		// La stringa rappresentata da value viene comparata con i codici delle provincie. 
		for (int i = 0; i < model.getSize(); i++) {
			// Codes are compared exactly and case-sensitively, so "mi" matches nothing. When no
			// code matches a non-empty value, the previous selection is left unchanged.
			if (((StringItem)model.getElementAt(i)).getItem().equals(value)) {
				combo.setSelectedIndex(i);
				break;	
			}
		}
	}
	
	protected ListCellRenderer getRenderer() {
		return new ProvinceComboRenderer();
	}
	
	protected int getPreferredWidth() {
		return 300;
	}
	
	/**
	 * Renderer della lista per stampare sigla e nome della provincia.
	 */
	private class ProvinceComboRenderer extends JLabel implements ListCellRenderer {

	    /**
	     * The empty code that marks the none item; that item is drawn as blank text rather than
	     * its "none" description.
	     */
	    protected static final String NONE = "";
	    
	    /**
	     * Set opaque so the background colours chosen below are actually painted.
	     */
	    ProvinceComboRenderer() {
	        setOpaque(true);
	    }
	    
	    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
	        // Setta il colore di sfondo e le font/color
	        if (isSelected) {
	            setBackground(list.getSelectionBackground());
	            setForeground(list.getSelectionForeground());
	        } else {
	            setBackground(list.getBackground());
	            setForeground(list.getForeground());
	        }
	        setFont(list.getFont());
	        StringItem si = (StringItem)value;
	        // Example: the item ("MI", "Milano") is drawn as "MI - Milano". A null value or the
	        // empty-code item gives an empty label.
	        if (si == null || si.getItem().equals(NONE))
	        	value = NONE;
	        else
	        	value = si.getItem() + " - " + si.getDescription();
	        setText((String)value);
	        return this;
	    }
	}
	
}
