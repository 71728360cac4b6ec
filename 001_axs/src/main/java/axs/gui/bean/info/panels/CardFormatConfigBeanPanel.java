/*
 * Lays out how a card format splits a card's code. After the inherited name and description, it
 * registers the technology and the total cipher count. It then registers a cipher count and a
 * position for each of the plant code, the card code and the card edition. Last come the first
 * block read and the decoding reader setup.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.CardFormatCardCodeCiphersComboEditor;
import axs.gui.bean.editors.combo.CardFormatCardCodePositionComboEditor;
import axs.gui.bean.editors.combo.CardFormatCardEditionCiphersComboEditor;
import axs.gui.bean.editors.combo.CardFormatCardEditionPositionComboEditor;
import axs.gui.bean.editors.combo.CardFormatPlantCodeCiphersComboEditor;
import axs.gui.bean.editors.combo.CardFormatPlantCodePositionComboEditor;
import axs.gui.bean.editors.combo.CardFormatTechnologyTypeComboEditor;
import axs.gui.bean.editors.combo.CardFormatTotalCiphersComboEditor;
import axs.gui.bean.editors.composite.DecodingReaderConfigurationTextEditor;
import axs.gui.bean.editors.spinner.CardFormatFirstBlockSpinnerEditor;
import axs.gui.bean.editors.text.CardFormatPlantCodeEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a card format: its technology, how many ciphers the code has and where the plant code,
 * the card code and the card edition sit in it, the first block read of a Mifare card and how a reader decodes it.
 */
public class CardFormatConfigBeanPanel extends ConfigBeanPanel {

	public CardFormatConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// Called first so the name and the description are registered before the format's own
		// properties.
		super.addProperties();
		addProperty("technologyType", "CardFormat.technologyType", CardFormatTechnologyTypeComboEditor.class);
		// The cipher and position label keys carry no CardFormat prefix, unlike the other keys
		// registered here.
		addProperty("totalCiphers", "totalCiphers", CardFormatTotalCiphersComboEditor.class);
		addProperty("plantCodeCiphers", "plantCodeCiphers", CardFormatPlantCodeCiphersComboEditor.class);
		addProperty("plantCodePosition", "plantCodePosition", CardFormatPlantCodePositionComboEditor.class);
		// The plant code value itself may stay empty, while its cipher count and its position are
		// required.
		addProperty("plantCode", "CardFormat.plantCode", CardFormatPlantCodeEditor.class, NOT_REQUIRED);
		addProperty("cardCodeCiphers", "cardCodeCiphers", CardFormatCardCodeCiphersComboEditor.class);
		addProperty("cardCodePosition", "cardCodePosition", CardFormatCardCodePositionComboEditor.class);
		addProperty("cardEditionCiphers", "cardEditionCiphers", CardFormatCardEditionCiphersComboEditor.class);
		addProperty("cardEditionPosition", "cardEditionPosition", CardFormatCardEditionPositionComboEditor.class);
		addProperty("firstBlock", "CardFormat.firstBlock", CardFormatFirstBlockSpinnerEditor.class);
		// Of the last two entries, only the decoding reader configuration may be left empty; the
		// first block is required.
		addProperty("decodingReaderConfiguration", "CardFormat.decodingReaderConfiguration",
				DecodingReaderConfigurationTextEditor.class, NOT_REQUIRED);
	}
}
