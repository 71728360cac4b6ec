package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

/** Configuration of a card reader of the station (serial reader, Eximia reader settings); the card formats editor is shown with it. */
public class CardReaderConfigurationPanel extends KeyedCfgPanel {

	private static final long serialVersionUID = 1L;

	private final PropertyEditor cardFormatsEditor;

	public CardReaderConfigurationPanel(PropertyEditor configurationEditor, PropertyEditor cardFormatsEditor,
			boolean currentStation) {
		super(configurationEditor, currentStation);
		// May be null; setVisible checks for it.
		this.cardFormatsEditor = cardFormatsEditor;
	}

	@Override
	protected void addFields() {
		addInt("enrollModality", "Station.cardReader.enrollModality", 0, 2, 0);
		addText("port", "Station.device.port", "COM1");
		addChoice("bps", "Station.device.bps", new Object[] { "9600", "19200", "38400", "57600", "115200" }, "9600", false);
		addChoice("dataBits", "Station.device.dataBits", new Object[] { "5", "6", "7", "8" }, "8", false);
		addChoice("stopBit", "Station.device.stopBit", new Object[] { "1", "2" }, "1", false);
		addInt("parityBitControl", "Station.device.parityBitControl", 0, 2, 0);
		addText("delayReadingText", "Station.cardReader.delayReadingText", "0");
		addChoice("readerType", "Station.cardReader.readerType", new Object[] { "", "Unique", "Cronos", "Crosspoint", "Dating",
				"Dating4Nibble", "Groups", "Zucchetti", "Legic4200", "Hur120" }, "", false);
		addCheck("writeEnable", "Station.cardReader.writeEnable", false);
		addCheck("header", "Station.cardReader.header", false);
		addCheck("checksum", "Station.cardReader.checksum", false);
	}

	/** The card formats editor is shown only with the card reader configuration. */
	@Override
	public void setVisible(boolean visible) {
		// The card formats editor follows this panel's visibility; with no formats editor, only
		// the panel changes.
		super.setVisible(visible);
		if (cardFormatsEditor != null) {
			cardFormatsEditor.setVisible(visible);
		}
	}
}
