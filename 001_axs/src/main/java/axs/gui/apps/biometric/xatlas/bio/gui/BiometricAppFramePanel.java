/*
 * Shows a dialog for enrolling, verifying and removing fingerprint templates of one human user,
 * with one table row per limb and finger position. The constructor first loads or creates the
 * user's card of type 9 and reads the user's existing templates into fingerprintIdentity, then
 * builds the reader selector, the button row and the table. Each button reads the selected row's
 * card format, card code and under-duress cells, builds a FingerprintIdentity and hands it to
 * EnrollMethods. The savingEnroll callback stores the template and card, marks the row and reloads
 * the templates. The status column of each row decides which buttons are enabled.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import axs.db.types.CardTechnology;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;
import axs.gui.apps.biometric.xatlas.bio.model.Finger;
import axs.gui.apps.biometric.xatlas.bio.model.FingerprintIdentity;
import axs.gui.apps.biometric.xatlas.bio.model.Limb;
import axs.gui.bean.editors.varied.MifareWriterConfigurationPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.table.AxsJTable;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsDialog;
import axs.gui.swing.AxsLabel;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.gui.util.biometric.BiometricGuiUtils;
import axs.gui.util.renderer.BeanComboRenderer;
import axs.object.beans.BeanConstants;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ExtBiometricTemplateBean;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.beans.ProfileConstants;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.query.BiometricTemplateFilter;
import axs.wsm.data.query.CardFilter;
import axs.wsm.data.query.CardFormatFilter;
import axs.wsm.data.query.StationDeviceFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.CardDescriptor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class BiometricAppFramePanel extends AxsDialog implements
		ActionListener, InterfaceSavingEnroll, ProfileConstants, BeanConstants {

	private static final long serialVersionUID = -6280557863914115326L;

	/**
	 * Positional column indices into the table model, shared by the editors, the renderers and the
	 * action handlers.
	 */
	private static final int COL_FINGER = 0;
	private static final int COL_CARD_FORMAT = 1;
	private static final int COL_CARD_CODE = 2;
	private static final int COL_UNDER_DURESS = 3;

	/**
	 * Holds ROW_EDITABLE or ROW_NO_EDITABLE; manageEnableButton compares it with equals, so both
	 * values must stay the same Integer values used by the model.
	 */
	private static final int COL_STATUS = 4;

	/**
	 * ROW_EDITABLE marks a row with no saved template (written by cleanRow); ROW_NO_EDITABLE marks
	 * a row whose template was saved (written by savingEnroll).
	 */
	private static final Integer ROW_EDITABLE = new Integer(0);
	private static final Integer ROW_NO_EDITABLE = new Integer(1);

	/**
	 * Default under-duress value that cleanRow writes into a cleared row.
	 */
	private static final Boolean NO_UNDERDURES = new Boolean(false);

	/**
	 * Slot index in FingerprintIdentity used for setLimb, setFinger, setFingerprint, saveOnDB and
	 * verify, because only one finger is handled per enrollment.
	 */
	private final static int INDEX_SINGLE_FINGER = 0;

	private final static byte SINGLE_FINGER = 1;

	/**
	 * Prefix for the resource keys of this dialog, such as the reader label and the no-reader
	 * placeholder text.
	 */
	private static final String propertyBase = "BiometricMifare.dialog.";

	/**
	 * Prefix used to name the combo boxes built in buildGlobalParameterPanel.
	 */
	private static final String currentClassName = BiometricAppFramePanel.class
			.getName();

	private JPanel mainPanel;
	private MyTableModel tableModel;
	private JTable tablePanel;
	private Box buttonBox = Box.createHorizontalBox();
	private CardFormatBean[] cardFormats;

	private JButton enrollStartButton;
	private JButton removeButton;
	private JButton verifyButton;
	private JButton reloadButton;
	private AxsComboBox readerBiometricCombo;
	private StationDeviceBean[] readerBiometricList;
	private AxsComboBox numTimesEnrollCombo;

	/**
	 * The user's stored templates wrapped as FingerprintIdentity objects; updateFingerprints
	 * replaces the list, and access$1200 hands it to the helper classes.
	 */
	private ArrayList fingerprintIdentity;

	private HumanUserBean humanUser;
	private CardBean userCardBean;

	/**
	 * The identity being enrolled; it is set when enrollment starts and read back in savingEnroll,
	 * so that callback needs an enrollment started from this dialog.
	 */
	private FingerprintIdentity fpIdentity;

	/**
	 * Replaced on every enroll and every verify; savingEnroll reads the fingerprint from this
	 * instance's enroll worker.
	 */
	private EnrollMethods enrollMethods;

	/**
	 * Row captured when enrollment starts, so savingEnroll marks that row even if the selection
	 * changes meanwhile.
	 */
	private int enrollRow;

	/**
	 * Created only when the user's card cannot be obtained; its 10 ms tick reaches
	 * actionPerformed, which then disposes the dialog.
	 */
	private Timer destroyFrame;
	
	/**
	 * Set by createStationDeviceList when no enabled reader is found at this station; it keeps the
	 * enroll and verify buttons disabled.
	 */
	private boolean readerBioEmpty = false;

	/**
	 * readUserInfo runs before init, so the card and templates are already loaded when the table
	 * model is built. If readUserInfo starts destroyFrame, the dialog is still built and is
	 * disposed when the timer fires.
	 */
	public BiometricAppFramePanel(String titolo, HumanUserBean humanUser) {
		super(GuiManager.getFrame(), titolo);
		this.setTitle(titolo);
		((JPanel) getContentPane()).setBorder(BorderFactory
				.createTitledBorder(getTitle()));
		this.addWindowListener(new BiometricAppFramePanelClosure(this));
		readUserInfo(humanUser);
		init();
	}

	/**
	 * buildGlobalParameterPanel and buildButtonPanel must run before buildTablePanel, because the
	 * table setup calls manageEnableButton, which reads readerBioEmpty and the buttons. Closing is
	 * left to the window listeners, since the default close does nothing.
	 */
	private void init() {
		mainPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		buildGlobalParameterPanel();
		buildButtonPanel();
		buildTablePanel();
		mainPanel.setBorder(BorderFactory.createEmptyBorder(20, 50, 10, 50));
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		pack();
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new BiometricAppFramePanelClosure2(this));
		this.setLocationRelativeTo(null);
	}

	/**
	 * cardFormats must be loaded before the format editor and renderer are created, because both
	 * receive that array. Row 1 is preselected, so the model needs at least two rows. Buttons are
	 * set once before the selection listener is attached, and the listener keeps them current
	 * afterwards.
	 */
	private void buildTablePanel() {

		createCardFormatList();
		tableModel = new MyTableModel(this);
		tablePanel = new AxsJTable(tableModel);

		tablePanel.getColumnModel().getColumn(0).setPreferredWidth(200);
		tablePanel.getColumnModel().getColumn(1).setPreferredWidth(200);
		tablePanel.getColumnModel().getColumn(2).setPreferredWidth(200);
		tablePanel.getColumnModel().getColumn(3).setPreferredWidth(200);

		tablePanel.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		rightAlignColCardCode(tablePanel);
		tablePanel.clearSelection();
		tablePanel.addRowSelectionInterval(1, 1);
		manageEnableButton();
		
		tablePanel.getSelectionModel().addListSelectionListener(new BiometricAppFramePanelClosure3(this));

		cardFormatComboboxEditor(tablePanel);
		cardCodeTextEditor(tablePanel);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		JScrollPane scrollPanel = new JScrollPane(tablePanel);
		scrollPanel.setPreferredSize(new Dimension(700, 200));
		mainPanel.add(scrollPanel, gridBagConstraints);
	}

	

	/**
	 * Enables buttons from the selected row's status and the user's rights on object type 95. A
	 * saved row (ROW_NO_EDITABLE) allows remove with the "modify" right and allows verify when a
	 * reader exists. Any other non-null status allows only enroll, with the "add" right and a
	 * reader present. For example, with no reader at this station, a saved row can still be
	 * removed but not verified. A null status or no selection disables all three buttons.
	 */
	private void manageEnableButton() {
		int row = tablePanel.getSelectedRow();
		if ((row >= 0)) {
			boolean enableAdd = false;
			boolean enableRemove = false;
			boolean enableVerify = false;

			Object oStatus = tableModel.getValueAt(row, COL_STATUS);
			if (oStatus != null) {
				if (oStatus.equals(ROW_NO_EDITABLE)) {
					enableAdd = false;
					enableRemove = 	ServiceManager.instance().hasRight((short) 95, "modify");
					enableVerify = !readerBioEmpty;
				} else {
					enableRemove = false;
					enableAdd = 	ServiceManager.instance().hasRight((short) 95, "add") && !readerBioEmpty;
					enableVerify = false;
				}
				enrollStartButton.setEnabled(enableAdd);
				removeButton.setEnabled(enableRemove);
				verifyButton.setEnabled(enableVerify);
			}else {
				enrollStartButton.setEnabled(false);
				removeButton.setEnabled(false);
				verifyButton.setEnabled(false);
			}
		} else {
			enrollStartButton.setEnabled(false);
			removeButton.setEnabled(false);
			verifyButton.setEnabled(false);
		}

	}

	/**
	 * Column 1 is the card format column; its editor and its renderer share the same cardFormats
	 * array, so both list the same choices.
	 */
	private void cardFormatComboboxEditor(JTable table) {

		TableColumn formatColumn = table.getColumnModel().getColumn(1);
		formatColumn.setCellEditor(new MyComboBoxEditor(this, cardFormats));
		formatColumn.setCellRenderer(new MyComboBoxRenderer(cardFormats));

	}

	private void cardCodeTextEditor(JTable table) {
		TableColumn codeColumn = table.getColumnModel().getColumn(COL_CARD_CODE);
		codeColumn.setCellEditor(new MyTextEditor(this));
	}

	/**
	 * A plain renderer with right alignment replaces the default for the card code column.
	 */
	private void rightAlignColCardCode(JTable table) {
		DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
		rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
		table.getColumnModel().getColumn(COL_CARD_CODE)
				.setCellRenderer(rightRenderer);
	}

	/**
	 * Reads the biometric readers for this station. If none are found, the list holds one
	 * placeholder bean named with the noReader text. The combo stays disabled when there is at
	 * most one entry, since there is nothing to choose.
	 */
	private void buildGlobalParameterPanel() {
		GridBagConstraints gridBagConstraints;
		readerBiometricList = createStationDeviceList(
				BiometricGuiUtils.getBiometricDevices(), propertyBase
						+ "noReader");

		JPanel parameterPanel = new JPanel();
		parameterPanel.setLayout(new GridBagLayout());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		parameterPanel.add(getLabel(propertyBase + "readerBio"),
				gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		readerBiometricCombo = new AxsComboBox(currentClassName
				+ ".readerBiometric", readerBiometricList);
		readerBiometricCombo.setRenderer(new BeanComboRenderer());
		// Item 0 is preselected only when the list has entries, so chooseSelectedIndex never gets
		// an empty combo.
		if (readerBiometricList.length != 0) {
			BiometricGuiUtils.chooseSelectedIndex(readerBiometricCombo, 0);
		}

		if (readerBiometricList.length <= 1) {
			readerBiometricCombo.setEnabled(false);
		}
		parameterPanel.add(readerBiometricCombo, gridBagConstraints);

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy++;
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		gridBagConstraints.gridx = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// created and preselected, but not shown in the panel
		numTimesEnrollCombo = new AxsComboBox(currentClassName
				+ ".numTimesEnroll",
				MifareWriterConfigurationPanel.NUM_TIMES_ENROLL);
		numTimesEnrollCombo.setRenderer(new BeanComboRenderer());
		numTimesEnrollCombo
				.setSelectedItem(MifareWriterConfigurationPanel.NUM_TIMES_ENROLL[1]);

		// The parameter panel goes in row 1 of mainPanel, between the table in row 0 and the
		// buttons in row 2.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 10, 0);
		mainPanel.add(parameterPanel, gridBagConstraints);
	}

	/**
	 * Glue between the buttons spreads them across the row. All four buttons share this dialog as
	 * listener, and actionPerformed dispatches on the event source.
	 */
	private void buildButtonPanel() {
		GridBagConstraints gridBagConstraints;

		buttonBox.add(Box.createGlue());

		enrollStartButton = new JButton();
		BiometricGuiUtils.dimensionButton(enrollStartButton);
		enrollStartButton.setText(ResourceManager
				.getString("BiometricApplication.enrollPanel.startButton"));
		enrollStartButton.addActionListener(this);
		buttonBox.add(enrollStartButton);

		buttonBox.add(Box.createGlue());

		removeButton = new JButton();
		BiometricGuiUtils.dimensionButton(removeButton);
		removeButton.setText(ResourceManager
				.getString("BiometricApplication.fingerprintPanel.removeButton"));
		removeButton.addActionListener(this);
		buttonBox.add(removeButton);

		buttonBox.add(Box.createGlue());

		verifyButton = new JButton();
		BiometricGuiUtils.dimensionButton(verifyButton);
		verifyButton.setText(ResourceManager
				.getString("BiometricApplication.fingerprintPanel.verifyButton"));
		verifyButton.addActionListener(this);
		buttonBox.add(verifyButton);
		
		buttonBox.add(Box.createGlue());

		reloadButton = new JButton();
		BiometricGuiUtils.dimensionButton(reloadButton);
		reloadButton.setText(ResourceManager.getString("reload"));
		reloadButton.addActionListener(this);
		buttonBox.add(reloadButton);
		
		buttonBox.add(Box.createGlue());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.insets = new Insets(20, 10, 10, 10);
		mainPanel.add(buttonBox, gridBagConstraints);

	}

	/**
	 * Splits a row index into limb and finger with the same arithmetic as getLimb and getFinger.
	 * For example, pos 7 gives limb index 1 and finger index 2, and the name is the limb text, a
	 * space, then the finger text.
	 */
	private String generateFingerName(int pos) {

		int limbIdx = pos / 5;
		int fingerIdx = pos % 5;
		Limb limb = Limb.forIndex(limbIdx);
		Finger finger = Finger.forIndex(fingerIdx);
		StringBuilder sb = new StringBuilder();
		sb.append(limb.toString());
		sb.append(" ");
		sb.append(finger.toString());
		return sb.toString();
	}

	/**
	 * Loads the card formats with technology type 6 and sorts them with the comparator helper. On
	 * any exception it logs, and cardFormats keeps its earlier value, which is null on the first
	 * call.
	 */
	private void createCardFormatList() {
		try {

			List list = new ArrayList();
			CardFormatFilter acf = new CardFormatFilter();
			acf.setTechnologyType((byte) 6);
			list.addAll(ServiceManager.instance().readBean(
					(short) 14, acf));

			cardFormats = (CardFormatBean[]) list
					.toArray(new CardFormatBean[0]);
			Arrays.sort(cardFormats, new BiometricAppFramePanelClosure4(this));

		} catch (Exception exception) {
			GuiLogger.printEx(exception);
		}
	}

	/**
	 * Compares the source with each button in turn; the destroyFrame test comes last and only
	 * applies to timer events.
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {

		Object source = actionEvent.getSource();

		if (enrollStartButton.equals(source))
			enrollStartButtonActionPerformed(actionEvent);
		else if (removeButton.equals(source))
			removeButtonActionPerformed(actionEvent);
		else if (verifyButton.equals(source))
			verifyButtonActionPerformed(actionEvent);
		else if (reloadButton.equals(source))
			reloadButtonActionPerformed(actionEvent);
		else if (destroyFrame.equals(source))
			dispose();

	}

	private AxsLabel getLabel(String keyName) {
		return new AxsLabel(ResourceManager.getString(keyName));
	}

	/**
	 * Queries enabled devices (filter value 2) of the given subtypes at the current station. An
	 * empty result is replaced by a placeholder bean and sets readerBioEmpty. The array is sorted
	 * before return; on an exception the method logs and returns null.
	 */
	private StationDeviceBean[] createStationDeviceList(String[] subTypes,
			String noDeviceKey) {
		StationDeviceBean[] result = null;
		try {
			List list = new ArrayList();

			StationDeviceFilter sdf = new StationDeviceFilter();
			sdf.setDeviceTypes(subTypes);
			sdf.setEnabled((byte) 2);
			sdf.setStationId(EnrollMethods.getCurrentStationId());
			list.addAll(ServiceManager.instance().readBean(
					(short) 97, sdf));

			if (list.isEmpty()) {
				readerBioEmpty = true;
				StationDeviceBean sdb = new StationDeviceBean();
				sdb.setName(ResourceManager.getString(noDeviceKey));
				list.add(sdb);
			}

			result = (StationDeviceBean[]) list
					.toArray(new StationDeviceBean[0]);
			Arrays.sort(result, new BiometricAppFramePanelClosure5(this));
		} catch (Exception e) {
			GuiLogger.printEx(e);
		}
		return result;
	}

	/**
	 * Finds the user's card of type 9 or creates one. With an existing card, the first descriptor
	 * is loaded. Otherwise a clear code is built, and a new card is written only if no card
	 * already carries that clear code. A clash or a RemoteException starts destroyFrame, and
	 * userCardBean stays null. The templates are reloaded in every case.
	 */
	private void readUserInfo(HumanUserBean humanUser) {
		CardBean cardBean = null;

		this.humanUser = humanUser;

		GuiLogger.debug(BiometricAppFramePanel.class,
				"Searching for biometric card bean");
		CardFilter cardFilter = new CardFilter();
		cardFilter.setCardType((byte) 9);
		cardFilter.setUserId(humanUser.getId());
		try {
			Collection cardDescriptorCollection = ServiceManager.instance()
					.readDescriptor((short) 47, cardFilter);
			if (cardDescriptorCollection.size() > 0) {
				CardDescriptor cardDescriptor = (CardDescriptor) cardDescriptorCollection
						.iterator().next();
				cardBean = (CardBean) ServiceManager
						.instance()
						.readBean(cardDescriptor.getId(),
								cardDescriptor.getType());

				// make room for ten technology slots
				CardTechnology[] technologies = cardBean.getTechnologies();
				// Pads the technology array to ten slots and keeps the existing entries at the
				// front. For example, three technologies become a ten-element array with slots 3
				// to 9 null. Arrays of ten or more are left as they are.
				if (technologies.length < 10) {
					CardTechnology[] newTechnologies = new CardTechnology[10];
					System.arraycopy(technologies, 0, newTechnologies, 0,
							technologies.length);
					cardBean.setTechnologies(newTechnologies);
				}

			} else {
				String clearCode;

				CardFilter cardCodeFilter = new CardFilter();
				cardCodeFilter.setCardParameterType((byte) 0);
				clearCode = makeClearCode(humanUser);
				// Parameter type 0 with the code wrapped in double quotes searches for cards with
				// this exact clear code.
				cardCodeFilter.setCardParameter('"' + clearCode + '"');
				if (ServiceManager.instance().readDescriptor((short) 47,
						cardCodeFilter).isEmpty()) {

					GuiLogger.debug(BiometricAppFramePanel.class,
							"Creating a new card bean");
					cardBean = new CardBean((byte) 9);
					cardBean.setEnabled(true);
					cardBean.setUserId(humanUser.getId());
					cardBean.setCompany(humanUser.getCompany());
					cardBean.setClearCode(clearCode);

					GuiLogger.debug(BiometricAppFramePanel.class,
							"Saving the new card bean");
					BaseDescriptor descriptor = ServiceManager.instance()
							.writeBean(cardBean);
					// The card is read back by the id returned from writeBean, so userCardBean
					// holds the stored state rather than the local object.
					cardBean = (CardBean) ServiceManager.instance().readBean(
							descriptor.getId(), (short) 47);

				} else {
					Object[] args = { clearCode };
					AxsDialogs
							.errorDialog(ResourceManager
									.getString(
											"BiometricApplication.User.CardWithSameClearCodeAlreadyPresent",
											args));
					GuiLogger
							.error(BiometricAppFramePanel.class,
									ResourceManager
											.getString(
													"BiometricApplication.User.CardWithSameClearCodeAlreadyPresent",
													args));
					this.destroyFrame = new Timer(10, this);
					this.destroyFrame.start();
				}

			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			this.destroyFrame = new Timer(10, this);
			this.destroyFrame.start();
		}

		userCardBean = cardBean;
		updateFingerprints();

	}

	/**
	 * Loads the plant settings on every call. Users of type 28 get the internal biometric prefix,
	 * and all others get the external-user prefix. The clear code is that prefix followed by the
	 * user's identifier.
	 */
	private String makeClearCode(HumanUserBean humanUser) {
		GuiLogger.debug(BiometricAppFramePanel.class,
				"makeClearCode begin");
		String prefix = null;
		PlantSettings plantSettings = new PlantSettings();
		ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME,plantSettings);
		if (humanUser.getType() == 28)
			prefix = plantSettings.getBiomPrefixClearCode();
		else
			prefix = plantSettings.getBiomPrefixExternalUserClearCode();
		String clearCode = prefix + humanUser.getIdentifier();
		return clearCode;
	}

	/**
	 * Discards the previous list and rebuilds it from the templates stored for this user. Each
	 * template is paired with the format whose key matches its card format id, or with null if no
	 * format of technology type 6 matches. On a RemoteException the list stays empty or partly
	 * filled.
	 */
	public void updateFingerprints() {
		GuiLogger.debug(BiometricAppFramePanel.class,
				"updateFingerprints called");
		if (fingerprintIdentity != null) {
			fingerprintIdentity.clear();
			fingerprintIdentity = null;
		}

		fingerprintIdentity = new ArrayList();

		try {
			CardFormatFilter cff = new CardFormatFilter();
			cff.setTechnologyType((byte) 6);
			Collection cardFormats = ServiceManager.instance().readBean(
					(short) 14, cff);

			Map formatsMap = (Map) GuiUtils.getCardFormatsByFieldId(cardFormats);

			Collection c = ServiceManager.instance().readBean(
					(short) 95,
					new BiometricTemplateFilter(humanUser.getId()));

			Iterator ii = c.iterator();
			ExtBiometricTemplateBean item = null;
			while (ii.hasNext()) {
				item = (ExtBiometricTemplateBean) ii.next();
				CardFormatBean cardFormat = (CardFormatBean) formatsMap
						.get(new Byte(item.getCardFormatId()));
				fingerprintIdentity.add(new FingerprintIdentity(item,
						cardFormat));
			}
			this.repaint();

		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Linear scan of cardFormats; if several formats share an id, the last one wins, and null is
	 * returned when none matches.
	 */
	private Object findCardFormat(byte idFormato) {
		CardFormatBean item = null;
		for (int i = 0; i < cardFormats.length; i++) {
			if (cardFormats[i].getFormatId() == idFormato) {
				item = cardFormats[i];
			}
		}
		return item;
	}

	/**
	 * Validates the selected row before starting enrollment: a row must be selected, a format must
	 * be chosen, and an empty code is treated as no code. A given code must have exactly the
	 * format's number of ciphers; for example, with 8 ciphers, "1234" is rejected. It must also
	 * not already exist for that format (parameter type 1). The built identity then goes to a new
	 * EnrollMethods with this dialog as the saving callback and with no Mifare writer.
	 */
	private void enrollStartButtonActionPerformed(ActionEvent evt) {
		int selectedRow;

		GuiLogger.debug(BiometricAppFramePanel.class,
				"enrollStartButtonAction begin");

		selectedRow = tablePanel.getSelectedRow();

		if (selectedRow == -1) {
			AxsDialogs.infoDialog(this, ResourceManager
					.getString("BiometricApplication.enrollPanel.rowNotSelected"));
			return;
		}

		enrollRow = selectedRow;

		CardFormatBean cardFormat = (CardFormatBean) tablePanel.getModel()
				.getValueAt(selectedRow, COL_CARD_FORMAT);

		if (cardFormat == null) {
			AxsDialogs.infoDialog(this, ResourceManager
					.getString("BiometricApplication.enrollPanel.formatNotPresent"));
			return;

		}

		String selCardCode = (String) tablePanel.getModel().getValueAt(
				selectedRow, COL_CARD_CODE);
		if ("".equals(selCardCode))
			selCardCode = null;
		try {

			if (selCardCode != null) {
				if (selCardCode.length() != cardFormat.getCardCodeCiphers()) {
					AxsDialogs.infoDialog(this, ResourceManager
							.getString("BiometricApplication.enrollPanel.wrongFormat"));
					return;
				}
				CardFilter codeFilter = new CardFilter();
				codeFilter.setFormatId(cardFormat.getFormatId());
				codeFilter.setCardParameterType((byte) 1);
				codeFilter.setCardParameter(selCardCode);
				if (ServiceManager.instance().readBean((short) 47, codeFilter)
						.size() > 0) {
					AxsDialogs.infoDialog(this, ResourceManager
							.getString("BiometricApplication.enrollPanel.codeAlreadyPresent"));
					return;
				}
			}

			fpIdentity = new FingerprintIdentity(cardFormat);
			// Template number 1 and a template size taken from the selected reader are set before
			// the limb, finger and duress flag of the row.
			fpIdentity.getBiometricTemplateBean().setTemplateNumber(
					(byte) 1);
			int templateSize = BiometricGuiUtils
					.getTemplateSizeFromCombo(this.readerBiometricCombo);
			fpIdentity.getBiometricTemplateBean().setTemplateSize(templateSize);

			fpIdentity.setLimb(INDEX_SINGLE_FINGER, getLimb(selectedRow));
			fpIdentity.setFinger(INDEX_SINGLE_FINGER, getFinger(selectedRow));
			// Only a cell that equals Boolean true counts as under duress; null or any other value
			// gives false.
			fpIdentity.setUnderDuress(new Boolean(true).equals(tablePanel.getModel().getValueAt(
					selectedRow,COL_UNDER_DURESS)));
			fpIdentity.setSelCardCode(selCardCode);

			int numTimesEnroll = Integer.parseInt((String) this.numTimesEnrollCombo
					.getSelectedItem());

			enrollMethods = new EnrollMethods();
			enrollMethods.setNumTimesEnroll(numTimesEnroll);
			enrollMethods
					.setReaderBiometric((StationDeviceBean) this.readerBiometricCombo
							.getSelectedItem());
			enrollMethods.setWriterMifare(null);
			enrollMethods.setIntSavingEnroll(this);
			enrollMethods.enroll(this, INDEX_SINGLE_FINGER);
		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(
					this,
					ResourceManager
							.getString("BiometricApplication.enrollPanel.enrollFailedForException"),
					e);
		}

	}

	/**
	 * Row index divided by 5 selects the limb, so rows 0 to 4 are limb 0, rows 5 to 9 are limb 1,
	 * and so on.
	 */
	private Limb getLimb(int pos) {
		int idx = pos / 5;
		Limb limb = Limb.forIndex(idx);
		return limb;
	}

	/**
	 * Row index modulo 5 selects the finger within the limb.
	 */
	private Finger getFinger(int pos) {
		int idx = pos % 5;
		Finger finger = Finger.forIndex(idx);
		return finger;
	}

	/**
	 * Callback from EnrollMethods after a capture. It copies the enroll worker's fingerprint into
	 * the single slot, saves it with the user and the card, marks enrollRow as non-editable and
	 * shows the reported quality score. The template reload and button refresh run even when
	 * saving fails.
	 */
	@Override
	public void savingEnroll(FingerprintRetStatus ret) {
		try {
			fpIdentity.setFingerprint(INDEX_SINGLE_FINGER, enrollMethods.getEnrollWorker()
					.getFingerprint());
			fpIdentity.saveOnDB(INDEX_SINGLE_FINGER, humanUser, userCardBean);
			tableModel.setValueAt(ROW_NO_EDITABLE, enrollRow, COL_STATUS);

			AxsDialogs.infoDialog(this,ResourceManager
					.getString("BiometricApplication.enrollPanel.enrollSuccess")+" (score="+ret.getEnrollQuality()+")");
		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(this,ResourceManager
					.getString("BiometricApplication.enrollPanel.enrollFailed"),e);
		}
		updateFingerprints();
		manageEnableButton();	
	}

	/**
	 * After confirmation (answer 1 cancels), deletes the template bean. It then rebuilds the card
	 * technology that matches this template and nulls the first slot of the user's card that
	 * matches it, ignoring edition. The card is written back and the row is cleared; the list and
	 * the buttons are refreshed whether or not this succeeds.
	 */
	private void removeButtonActionPerformed(ActionEvent evt) {
		GuiLogger.debug(BiometricAppFramePanel.class, "removeButtonActionPerformed begin");

		int selectedRow = tablePanel.getSelectedRow();
		if (selectedRow < 0) {
			AxsDialogs.errorDialog(this,ResourceManager
					.getString("BiometricApplication.fingerprintPanel.pleaseSelectImprintToRemove"));
			return;
		}
		int codAnswer = AxsDialogs.dialogYesNo(
				this,ResourceManager.getString("BiometricApplication.enrollPanel.questionDeleteTemplate"));
		if (codAnswer == 1)
			return;

		FingerprintIdentity fp = tableModel.findFingerPrint(selectedRow);
		fp.setSelCardCode((String) tableModel.getValueAt(selectedRow,COL_CARD_CODE));
		try {
			ServiceManager.instance().deleteBean(
					fp.getBiometricTemplateBean().getId(), (short) 95);

			CardTechnology techFp = fp.createFingerprintTechnology(
					INDEX_SINGLE_FINGER, humanUser);
			CardTechnology[] techs = userCardBean.getTechnologies();
			for (int i = 0; i < techs.length; i++) {
				if (techFp.equalsEditionInsensitive(techs[i])) {
					techs[i] = null;
					break;
				}
			}

			ServiceManager.instance().writeBean(userCardBean);

			cleanRow(selectedRow);

			AxsDialogs.infoDialog(this, ResourceManager.getString("Dialog.info.objectDeleted"));

		} catch (Exception e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog("Dialog.error.unableToDeleteObject", e);
		}
		updateFingerprints();
		manageEnableButton();
	}

	/**
	 * Uses a fresh EnrollMethods with only the selected reader set, and verifies the stored
	 * identity of the selected row against a new capture.
	 */
	private void verifyButtonActionPerformed(java.awt.event.ActionEvent evt) {
		GuiLogger.debug(BiometricAppFramePanel.class, "verifyButtonActionPerformed");

		int selectedRow = tablePanel.getSelectedRow();
		if (selectedRow < 0) {
			AxsDialogs.infoDialog(this,ResourceManager
					.getString("BiometricApplication.fingerprintPanel.pleaseSelectImprint"));
			return;
			}
		FingerprintIdentity fp = tableModel.findFingerPrint(selectedRow);
		enrollMethods = new EnrollMethods();
		enrollMethods
				.setReaderBiometric((StationDeviceBean) this.readerBiometricCombo
						.getSelectedItem());
		enrollMethods.verify(fp,this,INDEX_SINGLE_FINGER);

	}

	/**
	 * Resets every row through cleanRow, working only through tableModel.setValueAt;
	 * fingerprintIdentity is not reread here.
	 */
	private void reloadButtonActionPerformed(java.awt.event.ActionEvent evt) {
		GuiLogger.debug(BiometricAppFramePanel.class, "reloadButtonActionPerformed");

		for (int i=0;i<tableModel.getRowCount();i++){
			cleanRow(i);
		}
		this.repaint();
	}
	
	/**
	 * Restores a row's defaults: no duress, no format, an empty code, and status ROW_EDITABLE
	 * last.
	 */
	private void cleanRow(int selectedRow)
	{
		tableModel.setValueAt(NO_UNDERDURES, selectedRow, COL_UNDER_DURESS);
		tableModel.setValueAt(null, selectedRow, COL_CARD_FORMAT);
		tableModel.setValueAt("", selectedRow, COL_CARD_CODE);
		tableModel.setValueAt(ROW_EDITABLE, selectedRow, COL_STATUS);
	}

	/**
	 * Static accessors that give the helper classes built with this dialog access to its private
	 * fields and methods.
	 */
	static AxsComboBox access$000(BiometricAppFramePanel panel) {
		return panel.readerBiometricCombo;
	}

	static AxsComboBox access$100(BiometricAppFramePanel panel) {
		return panel.numTimesEnrollCombo;
	}

	static void access$300(BiometricAppFramePanel panel) {
		panel.manageEnableButton();
	}

	static MyTableModel access$500(BiometricAppFramePanel panel) {
		return panel.tableModel;
	}

	static JTable access$600(BiometricAppFramePanel panel) {
		return panel.tablePanel;
	}

	static String access$700(BiometricAppFramePanel panel, int pos) {
		return panel.generateFingerName(pos);
	}

	static Boolean access$800() {
		return NO_UNDERDURES;
	}

	static HumanUserBean access$900(BiometricAppFramePanel panel) {
		return panel.humanUser;
	}

	static Object access$1000(BiometricAppFramePanel panel, byte idFormato) {
		return panel.findCardFormat(idFormato);
	}

	static Integer access$1100() {
		return ROW_NO_EDITABLE;
	}

	static ArrayList access$1200(BiometricAppFramePanel panel) {
		return panel.fingerprintIdentity;
	}

	static Finger access$1300(BiometricAppFramePanel panel, int pos) {
		return panel.getFinger(pos);
	}

	static Limb access$1400(BiometricAppFramePanel panel, int pos) {
		return panel.getLimb(pos);
	}

	/**
	 * One combo instance draws every format cell. It takes the table's selection or normal colors,
	 * then selects the cell's value so the format bean is shown through BeanComboRenderer.
	 */
	private class MyComboBoxRenderer extends AxsComboBox implements
			TableCellRenderer {

		private static final long serialVersionUID = -1032553281470114230L;

		public MyComboBoxRenderer(CardFormatBean[] arrayDatiCard) {
			super(arrayDatiCard);
			this.setRenderer(new BeanComboRenderer());
		}

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {

			// Colors are set on every call because the same component is reused for selected and
			// unselected rows.
			if (isSelected) {
				setForeground(table.getSelectionForeground());
				super.setBackground(table.getSelectionBackground());
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}
			setSelectedItem(value);
			return this;
		}
	}

}
