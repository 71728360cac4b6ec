/*
 * Extends the MIFARE writer configuration panel with more editors: a block number, an offset, a
 * key B password with confirmation, data-block and sector-trailer condition combos with a label
 * showing the resulting sector trailer string, and combos for the autoread decode format and the
 * reverse UID option. manageEditors creates these widgets, so it must run before arm, set, get or
 * destroy touch them. setMifareWriterConfiguration loads the values into the widgets, and
 * getMifareWriterConfiguration writes them into the object created by
 * createMifareWriterConfiguration. Changing either condition combo rebuilds the trailer label.
 */
package axs.gui.bean.editors.varied;

import axs.gui.apps.biometric.xatlas.write.mifare.MifareWriterConstants;
import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.AxsJPasswordField;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsSpinner;
import axs.gui.swing.layout.Cell;
import axs.gui.swing.layout.LayoutPattern;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.EnumTranslatableComboRenderer;
import axs.util.StringUtils;
import axs.wsm.beans.MifareWriterConfiguration;
import axs.wsm.beans.MifareWriterConfigurationEvolution;
import axs.xatlas.types.XTranslatable;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

public class MifareWriterConfigurationEvolutionPanel extends MifareWriterConfigurationPanel 
	implements MifareWriterConstants{

	private static final long serialVersionUID = 1L;

	// ---------------------------------------------------------------------------------------------------------------
	// CONSTANTS
	// ---------------------------------------------------------------------------------------------------------------

	private final static Dimension DIM_XXL = new Dimension(600, 25);

	// ---------------------------------------------------------------------------------------------------------------
	// ATTRIBUTES
	// ---------------------------------------------------------------------------------------------------------------

	
	private AxsSpinner blockSpinner;
	/**
	 * Offset within the block, limited to 0 to 15 both by the spinner and by setOffset.
	 */
	private AxsSpinner offsetSpinner;

	/**
	 * The key B password and its confirmation. checkValidity compares the two.
	 */
	private AxsJPasswordField passwordFieldKeyB;
	private AxsJPasswordField confirmPasswordFieldKeyB;

	/**
	 * The two selections together give the sector trailer string built in getSectorTrailer.
	 */
	private AxsComboBox dataBlockCombo;
	private AxsComboBox sectorTrailerCombo;

	/**
	 * Shows the sector trailer string built from the two condition combos. It is refreshed on load
	 * and whenever either combo fires.
	 */
	private AxsLabel lblSectorTrailer;	
	
	private AxsComboBox autoreadDataDecodeOutputFormatCombo;
	private AxsComboBox reverseUidCombo;
	
	// ---------------------------------------------------------------------------------------------------------------
	// CONSTRUCTORS
	// ---------------------------------------------------------------------------------------------------------------

	public MifareWriterConfigurationEvolutionPanel(PropertyEditor configurationEditor, boolean oldLoginPassword) {
		super(configurationEditor, oldLoginPassword);
	}

	// ---------------------------------------------------------------------------------------------------------------
	// METHODS
	// ---------------------------------------------------------------------------------------------------------------


	@Override
	public void arm() {
		// Listeners are added only here, which is why destroy removes them only when the editor is
		// armed.
		super.arm();
		blockSpinner.addChangeListener(this);
		offsetSpinner.addChangeListener(this);

		passwordFieldKeyB.addActionListener(this);
		confirmPasswordFieldKeyB.addActionListener(this);

		dataBlockCombo.addActionListener(this);
		sectorTrailerCombo.addActionListener(this);
		
		autoreadDataDecodeOutputFormatCombo.addActionListener(this);
		reverseUidCombo.addActionListener(this);
	}

	@Override
	protected void manageEditors(Cell sc1, Cell sc2, LayoutPattern layout) {
		// After the base rows, each new row adds a label through sc1 and its editor through sc2,
		// in the same order.
		super.manageEditors(sc1, sc2, layout);
		
		sc1.down().add(getNewLabel("Station.mifareWriter.numBlock"));
		// The spinner accepts 1 to 255. setNumBlock passes a 1 to 63 bound instead when the first
		// card size is selected.
		blockSpinner = new AxsSpinner(1, 255);
		blockSpinner.setPreferredSize(DIM_SPIN_XS);
		sc2.down().add(blockSpinner);
		
		sc1.down().add(getNewLabel("Station.mifareWriter.offset"));
		offsetSpinner = new AxsSpinner(0, 15);
		offsetSpinner.setPreferredSize(DIM_SPIN_XS);
		sc2.down().add(offsetSpinner);

		sc1.down().add(getNewLabel("Station.mifareWriter.passwordKeyB"));
		passwordFieldKeyB = getNewPasswordField();
		sc2.down().add(passwordFieldKeyB);
		
		// The confirmation field gets an empty label so that it lines up under the key B field.
		sc1.down().add(getNewLabel(""));
		confirmPasswordFieldKeyB = getNewPasswordField();
		sc2.down().add(confirmPasswordFieldKeyB);

		
		sc1.down().add(AxsPropertyUtils.newPropertyLabel("Station.mifareWriter.dataBlock"));
		// The combo lists every enum constant, shown through the translating renderer.
		dataBlockCombo = getEnumCombo(SectorTrailer.DataBlockCondition.class);
		sc2.down().add(dataBlockCombo);
		
		sc1.down().add(AxsPropertyUtils.newPropertyLabel("Station.mifareWriter.sectorTrailer"));
		sectorTrailerCombo = getEnumCombo(SectorTrailer.SectorTrailerCondition.class);
		sc2.down().add(sectorTrailerCombo);

		sc1.down().add(getNewLabel("Station.mifareWriter.labelSectorTrailer"));
		lblSectorTrailer = new AxsLabel();
		sc2.down().add(lblSectorTrailer);
		
		sc1.down().add(getNewLabel("Station.mifareWriter.autoreadDataDecodeOutputFormat"));
		autoreadDataDecodeOutputFormatCombo = getEnumCombo(DecodeOutputFormat.AutoreadDataDecodeOutputFormat.class);
		sc2.down().add(autoreadDataDecodeOutputFormatCombo);

		sc1.down().add(getNewLabel("Station.mifareWriter.reverseUid"));
		reverseUidCombo = getEnumCombo(ReverseUid.class);
		sc2.down().add(reverseUidCombo);		
	
	}

	private void updateLabelSectorTrailer() {
		lblSectorTrailer.setText(getSectorTrailer());
	}

	public void destroy() {
		super.destroy();
		// Mirrors arm: the listeners exist only if the editor was armed.
		if (configurationEditor.isArmed()) {
			blockSpinner.removeChangeListener(this);
			offsetSpinner.removeChangeListener(this);

			passwordFieldKeyB.removeActionListener(this);
			confirmPasswordFieldKeyB.removeActionListener(this);

			dataBlockCombo.removeActionListener(this);
			sectorTrailerCombo.removeActionListener(this);
			
			autoreadDataDecodeOutputFormatCombo.removeActionListener(this);
			reverseUidCombo.removeActionListener(this);
		}
	}

	protected MifareWriterConfiguration createMifareWriterConfiguration() {
		// The casts in the getter and setter below depend on this returning the Evolution subtype.
		return new MifareWriterConfigurationEvolution();
	}

	@Override
	public boolean checkValidity() throws FormException {
		// Key B is checked first. A null sector trailer string then makes the form invalid without
		// an exception, before the base checks run.
		checkPassword(passwordFieldKeyB, confirmPasswordFieldKeyB, "B");
		return		getSectorTrailer() != null && 
					super.checkValidity();
	}

	@Override
	public MifareWriterConfiguration getMifareWriterConfiguration() {
		// This cast holds because the base builds the object through
		// createMifareWriterConfiguration.
		MifareWriterConfigurationEvolution configuration = 
			(MifareWriterConfigurationEvolution) super.getMifareWriterConfiguration();
	
		configuration.setLoginPasswordKeyB(getLoginPasswordKeyB());

		configuration.setBlock(blockSpinner.getIntValue());
		configuration.setOffset(offsetSpinner.getIntValue());

		configuration.setSectorTrailer(getSectorTrailer());
		configuration.setAutoreadDataDecodeOutputFormat(getAutoreadDataDecodeOutputFormat());
		configuration.setReverseUid(getReverseUid());
		
		return configuration;
	}

	private int getAutoreadDataDecodeOutputFormat() {
		DecodeOutputFormat.AutoreadDataDecodeOutputFormat format = (DecodeOutputFormat.AutoreadDataDecodeOutputFormat) autoreadDataDecodeOutputFormatCombo
				.getSelectedItem();
		// Stores the enum's own id. setAutoreadDataDecodeOutputFormat maps it back with forValue.
		return format.getId();
	}
	
	private int getReverseUid() {
		ReverseUid format = (ReverseUid) reverseUidCombo.getSelectedItem();
		return format.getId();
	}
	
	private void setAutoreadDataDecodeOutputFormat(int format) {
		DecodeOutputFormat.AutoreadDataDecodeOutputFormat ret = DecodeOutputFormat.AutoreadDataDecodeOutputFormat.forValue(format);
		autoreadDataDecodeOutputFormatCombo.setSelectedItem(ret);
	}
	
	private void setReverseUid(int format) {
		ReverseUid ret = ReverseUid.forValue(format);
		reverseUidCombo.setSelectedItem(ret);
	}

	public String getLoginPasswordKeyB() {
		return getLoginGenericPassword(passwordFieldKeyB);
	}

	@Override
	protected void setMifareWriterConfiguration(MifareWriterConfiguration configuration) {
		super.setMifareWriterConfiguration(configuration);
		MifareWriterConfigurationEvolution mwc = (MifareWriterConfigurationEvolution) configuration;
		
		// Fills both the password field and its confirmation.
		setLoginPasswordKeyB(mwc.getLoginPasswordKeyB());

		setNumBlock(mwc.getBlock());
		setOffset(mwc.getOffset());
		
		// Also selects both condition combos and refreshes the label.
		setSectorTrailer(mwc.getSectorTrailer());
		setAutoreadDataDecodeOutputFormat(mwc.getAutoreadDataDecodeOutputFormat());
		setReverseUid(mwc.getReverseUid());
	}

	private void setLoginPasswordKeyB(String password) {
		setLoginGenericPassword(password, passwordFieldKeyB, confirmPasswordFieldKeyB);
	}

	private void setOffset(int offset) {
		//0-15
		setValueSpinner(offsetSpinner, offset, 0, 15);
	}

	private void setNumBlock(int numBlock) {
		int max;
		// Example: if the size selection equals SIZE_CARD[0], a stored block of 100 is checked
		// against the range 1 to 63, and otherwise against 1 to 255.
		if(isCardSize1K()){
			//1-63
			max = 63;
		}else{
			//1-255
			max = 255;
		}
		setValueSpinner(blockSpinner, numBlock, 1, max);
	}
	
	private boolean isCardSize1K(){
		return SIZE_CARD[0].equals(getSizeCard());
	}

	protected void setFieldsEnabled(final boolean value) {
		super.setFieldsEnabled(value);
		
		blockSpinner.setEnabled(value);
		offsetSpinner.setEnabled(value);

		passwordFieldKeyB.setEnabled(value);
		confirmPasswordFieldKeyB.setEnabled(value);

		dataBlockCombo.setEnabled(value);
		sectorTrailerCombo.setEnabled(value);
		
		autoreadDataDecodeOutputFormatCombo.setEnabled(value);
		reverseUidCombo.setEnabled(value);
	}
	
	/**
	 * The bound lets the renderer translate each constant. Every combo gets the same wide
	 * preferred size.
	 */
	private <T extends Enum<T> & XTranslatable> AxsComboBox getEnumCombo(Class<T> clazz) {
		AxsComboBox combo = new AxsComboBox(clazz.getEnumConstants());
		combo.setRenderer(EnumTranslatableComboRenderer.create(clazz));
		combo.setPreferredSize(DIM_XXL);
		return combo;
	}

	private String getSectorTrailer() {
		SectorTrailer.DataBlockCondition dataBlockCondition = 
			(SectorTrailer.DataBlockCondition)dataBlockCombo.getSelectedItem();
		SectorTrailer.SectorTrailerCondition sectorTrailerCondition = 
			(SectorTrailer.SectorTrailerCondition)sectorTrailerCombo.getSelectedItem();
		// Combines the two selected conditions into one value and has SectorTrailer encode it as a
		// string.
		SectorTrailer.SectorTrailerEasy easy = new SectorTrailer.SectorTrailerEasy(dataBlockCondition,sectorTrailerCondition);
		return SectorTrailer.buildSectorTrailer(easy);
	}
	
	private void setSectorTrailer(String sectorTrailer) {
		// An empty string is logged and leaves the combos unchanged.
		if (StringUtils.isEmptyString(sectorTrailer)){
			logger.error("setSectorTrailer source string is empty");
			return;
		}
		try {
			// Parses the string back into the two conditions. Any failure is logged and swallowed
			// so that loading continues.
			SectorTrailer.SectorTrailerEasy easy = SectorTrailer.buildValueArray(sectorTrailer);
			dataBlockCombo.setSelectedItem(easy.getDbCond());
			sectorTrailerCombo.setSelectedItem(easy.getStCond());
			updateLabelSectorTrailer();
		} catch (Exception e) {
			logger.error("setSectorTrailer(..)", e);
		}
	}

	public void actionPerformed(ActionEvent e) {
		// Base handling runs first. The label is rebuilt only when the source is one of the two
		// condition combos.
		super.actionPerformed(e);
		if (checkSource(e)) {
			updateLabelSectorTrailer();
		}
	}

	private boolean checkSource(ActionEvent e) {
		Object source = e.getSource();
		return dataBlockCombo.equals(source) || sectorTrailerCombo.equals(source);
	}
	
}
