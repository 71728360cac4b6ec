/*
 * Edits and stores the fingerprint templates linked to one card code, either for a card range
 * (range constructor) or for a registered user (user constructor), inside a modal dialog.
 * Construction reads the selected biometric reader's template count and size, then loads the
 * stored template record, reconciling it with the station when they differ, and then builds the
 * parameter, template-row and button panels. Button presses reach actionPerformed, which starts
 * enrollment, removal or verification on one row, or saves, deletes, reloads or writes to a MIFARE
 * card. Enrollment finishes through the savingEnroll callback, which relies on actualIndexTemplate
 * having been set by the enroll action. Most edits change only the in-memory FingerprintIdentity
 * until the save button writes it to the service.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import axs.gui.apps.biometric.fingerprintsensor.API.Fingerprint;
import axs.gui.apps.biometric.fingerprintsensor.API.FingerprintRetStatus;
import axs.gui.apps.biometric.xatlas.bio.model.Finger;
import axs.gui.apps.biometric.xatlas.bio.model.FingerPrintOnMifare;
import axs.gui.apps.biometric.xatlas.bio.model.FingerprintIdentity;
import axs.gui.apps.biometric.xatlas.bio.model.Limb;
import axs.gui.apps.biometric.xatlas.write.mifare.BiometricRangeWriteMifare;
import axs.gui.apps.biometric.xatlas.write.mifare.MifareCommunicationBase;
import axs.gui.apps.biometric.xatlas.write.mifare.MifareWriterConstants;
import axs.gui.bean.editors.varied.MifareWriterConfigurationPanel;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsDialog;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsTextField;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.biometric.BiometricGuiUtils;
import axs.gui.util.renderer.BeanComboRenderer;
import axs.util.ByteStore;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ExtBiometricTemplateBean;
import axs.wsm.beans.MifareWriterConfiguration;
import axs.wsm.beans.StationDeviceBean;
import axs.wsm.data.query.BiometricTemplateFilter;
import axs.wsm.data.query.CardFilter;

import gnu.io.CommPortIdentifier;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class BiometricTemplateOnDbPanel extends AxsDialog implements ActionListener, InterfaceSavingEnroll, MifareWriterConstants {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /**
     * Preferred size shared by the card text fields and every finger combo in the template rows.
     */
    private static final Dimension DIM = new Dimension(160, 25);

    // index position panels
    private static final int POSIZ_PARAMETER_PANEL = 0;

    /**
     * The three constants are gridy rows of mainPanel, so each sub-panel keeps its place whatever
     * order the build methods add it in.
     */
    private static final int POSIZ_TEMPLATE_PANEL = 1;

    private static final int POSIZ_BUTTON_PANEL = 2;

    // button actions
    private static final String ACTION_BUTTON_AQUIRE = "aquisisci";

    /**
     * Each action prefix is joined with a row index, e.g. "rimuovi4", and actionPerformed strips
     * the prefix to recover the row.
     */
    private static final String ACTION_BUTTON_REMOVE = "rimuovi";

    private static final String ACTION_BUTTON_VERIFY = "verifica";

    /**
     * Fixed count of template rows built, even when the station uses fewer; manageTemplatePanel
     * hides the extra rows.
     */
    private static final int NUM_FINGER = 10;

    private static final String propertyBase = "BiometricMifare.dialog.";

    private static final String currentClassName = BiometricTemplateOnDbPanel.class.getName();

    /**
     * One extra slot beyond NUM_FINGER holds the "undefined" label, so combo indices 0-9 map to
     * limb and finger and index 10 maps to none.
     */
    private static final String[] fingerNameList = new String[NUM_FINGER + 1];

    /**
     * Maps noFinger combo index to the stored byte: index 0 stores 0, index 1 stores 2, index 2
     * stores 1; resetNoFinger applies the reverse lookup.
     */
    private static final byte[] noFinger = { 0, 2, 1 };

    private static final String[] strNoFinger = {
        ResourceManager.getString("BiometricApplication.noFinger.disable"),
        ResourceManager.getString("BiometricApplication.noFinger.bio.badge"),
        ResourceManager.getString("BiometricApplication.noFinger.bio.always") };

    /**
     * Maps administratorCombo index to the stored byte; the mapping is identity, resolved through
     * resetAdministrator and saveBiometricTemplate.
     */
    private static final byte[] administrator = { 0, 1, 2 };

    private static final String[] strAdministrator = {
        ResourceManager.getString("BiometricApplication.administrator.no"),
        ResourceManager.getString("BiometricApplication.administrator.general"),
        ResourceManager.getString("BiometricApplication.administrator.biometric") };

    private JPanel mainPanel;
    // i button di starEnroll, remove, validate

    private JButton[] enrollStartButton = new JButton[NUM_FINGER];

    private JButton[] removeButton = new JButton[NUM_FINGER];

    private JButton[] verifyButton = new JButton[NUM_FINGER];

    private AxsComboBox[] fingerComboBox = new AxsComboBox[NUM_FINGER];

    private FingerprintIdentity fpIdentity;

    private Box bottomBox;

    private JButton saveButton;

    private JButton cancelButton;

    private JButton reloadButton;

    private JButton deleteButton;

    private AxsTextField cardCodeText;

    private CardFormatBean cardFormat;

    private String cardCode;

    private StationDeviceBean[] readerBiometricList;

    private EnrollMethods enrollMethods;

    private AxsComboBox readerBiometricCombo;

    private boolean readerBioEmpty = false;

    /**
     * Row being enrolled; set by enrollStartButtonActionPerformed and read later by savingEnroll,
     * so only one enrollment can be in flight.
     */
    private int actualIndexTemplate;

    private JCheckBox underDuressCheck;

    private AxsComboBox numTimesEnrollCombo;

    private AxsComboBox noFingerCombo;

    private AxsComboBox administratorCombo;

    /**
     * Used only in range mode (typeCardRange true) when saving; humanUserId plays the same role in
     * user mode.
     */
    private int rangeBeanId;

    private boolean recordExist;

    private AxsLabel readerBiometricLabel;

    /**
     * Template count and size of the selected reader, set by setTemplateDim; readCardInformation
     * compares the stored record against both.
     */
    private byte numberTemplate;

    private JPanel templatePanel;

    private AxsLabel writeMifareLabel;

    private boolean writeMifareEmpty;

    private StationDeviceBean[] writeMifareList;

    private AxsComboBox writerMifareCombo;

    private JButton writeMifareButton;

    /**
     * True for the range constructor; it picks the card group used in the lookup, the card-code
     * checks before enrolling and the save method.
     */
    private boolean typeCardRange;

    private int humanUserId;

    private int sizeTemplate;

    /**
     * Starts as "station is not an enrollment station" and can also be set by readCardInformation
     * when the user refuses to rewrite a mismatched record.
     */
    private boolean readonly = false;

    /**
     * Range mode: the templates are stored against a card range identified by rangeBeanId.
     */
    public BiometricTemplateOnDbPanel(Frame parent, String cardCode,
            CardFormatBean cardFormat, String title, int rangeBeanId)
            throws Exception {

        super(parent, title);
        setTitle(title);

        ((JPanel) this.getContentPane()).setBorder(BorderFactory
                .createTitledBorder(getTitle()));

        this.cardFormat = cardFormat;
        this.cardCode = cardCode;
        this.rangeBeanId = rangeBeanId;
        // Range mode selects card group 2 in readCardInformation and saveOnDB when saving.
        this.typeCardRange = true;

        mainBuilder();
    }

    /**
     * User mode: the templates are stored against the user identified by humanUserId.
     */
    public BiometricTemplateOnDbPanel(Frame parent, int humanUserId,
            String cardCode, CardFormatBean cardFormat, String title)
            throws Exception {

        super(parent, title);
        setTitle(title);

        ((JPanel) this.getContentPane()).setBorder(BorderFactory
                .createTitledBorder(getTitle()));

        this.cardFormat = cardFormat;
        this.cardCode = cardCode;
        this.humanUserId = humanUserId;
        // User mode selects card group 1 in readCardInformation and saveRegistryTemplateOnDB when
        // saving.
        this.typeCardRange = false;

        mainBuilder();
    }

    /**
     * Builds the dialog in a fixed order: each step reads state the previous steps have set up.
     */
    private void mainBuilder() throws Exception {
        addWindowListener(new BiometricTemplateOnDbPanelClosure(this));

        setModal(true);

        // Computed before readCardInformation, which may override it after asking the user about a
        // template mismatch.
        readonly = !BiometricGuiUtils.isCurrentStationForEnrollment();
        createFingerNameList();
        // Must precede setTemplateDim, which reads the template count and size from this combo's
        // selection.
        initReaderBiometricCombo();

        // Must precede readCardInformation, which compares the stored record with numberTemplate
        // and sizeTemplate.
        setTemplateDim();

        // Must precede init: buildButtonPanel reads writeMifareEmpty and buildGlobalParameterPanel
        // reads writeMifareList and writerMifareCombo.
        initWriteMifareCombo();
        // Creates fpIdentity, which every later step relies on.
        readCardInformation(true);

        init();
        manageTemplatePanel();
        // Pushes the loaded record into the controls and sets button enabling; setAllReadonly
        // below then overrides that enabling.
        updateFingerprints();

        resetNoFinger();
        resetAdministrator();

        // Applied last so it wins over the enabling done by updateFingerprints.
        if (readonly)
            setAllReadonly();
    }

    /**
     * Fills the shared static label table on each construction; index i names limb i/5 and finger
     * i%5, e.g. 7 gives limb 1, finger 2.
     */
    private static void createFingerNameList() {
        for (int i = 0; i < fingerNameList.length; i++) {
            int limb = i / 5;
            int finger = i % 5;
            // Index 10 (NUM_FINGER) skips the limb/finger lookup and gets the undefined label.
            if (i < NUM_FINGER)
                fingerNameList[i] = Limb.forIndex(limb).toString() + " "
                        + Finger.forIndex(finger).toString();
            else
                fingerNameList[i] = ResourceManager
                        .getString("BiometricApplication.finger.undefined");
        }
    }

    /**
     * Loads the template record for cardCode and cardFormat, or creates a new one sized for the
     * station, and sets fpIdentity and recordExist.
     */
    private void readCardInformation(boolean readFlag) throws Exception {

        BiometricTemplateFilter biometricBeanFilter = new BiometricTemplateFilter();
        biometricBeanFilter.setFormatId(cardFormat.getId());
        biometricBeanFilter.setCardCode(cardCode);
        if (typeCardRange)
            biometricBeanFilter
                    .setCardGroup((byte) 2);
        else
            biometricBeanFilter
                    .setCardGroup((byte) 1);

        // Only the first matching record is used; any further matches are ignored.
        Iterator biometricBeanIterator = ServiceManager.instance().readBean(
                (short) 95, biometricBeanFilter)
                .iterator();

        recordExist = biometricBeanIterator.hasNext();
        if (recordExist) {
            ExtBiometricTemplateBean bean = (ExtBiometricTemplateBean) biometricBeanIterator
                    .next();

            // ATTENZIONE PUO DARSI IL CASO CHE SIA STATA CAMBIATA LA STAZIONE E
            // IN QUESTO CASO POTREBBE CAMBIARE LA NUMERO
            // DI TEMPLATE O LE LORO DIMENSIONI, DEVO ESSERE MOLTO ATTENTO A
            // MOMENTI DI SCRITTURA E DI LETTURA

            // caso cambiamento di lettore
            if (bean.getTemplateSize() != sizeTemplate) {
                // A size mismatch invalidates every stored template, so the only choices are to
                // wipe them or to leave the record untouched and read-only.
                boolean cancelData = false;
                // possibile se stiamo in un acquisizione di dati biometrici
                if (BiometricGuiUtils.isCurrentStationForEnrollment()) {
                    int answer = AxsDialogs.dialogConfirmCancel(ResourceManager
                            .getString("BiometricApplication.warn.template.size.changed"));
                    cancelData = answer == 0;
                    readonly = !cancelData;
                }

                // Wipes the record: a fresh 5120-byte store, and fill flags and enroll dates
                // cleared for each old template slot before the count is changed.
                if (cancelData) {
                    bean.setTemplate(new ByteStore(5120));
                    for (int i = 0; i < bean.getTemplateNumber(); i++) {
                        bean.setFill(i, false);
                        bean.setEnrollDate(i, null);
                    }
                    // The new count and size are written, then the record is re-read so fpIdentity
                    // is built from what the service actually stored.
                    bean.setTemplateNumber(numberTemplate);
                    bean.setTemplateSize(sizeTemplate);
                    ServiceManager.instance().writeBean(bean);
                    bean = (ExtBiometricTemplateBean) ServiceManager.instance().readBean(bean.getId(), (short) 95);
                    GuiLogger.info(getClass(),
                            "size template is changed, clean the templates in the bean and correct the dimensione of templates");
                }
            } else {
                // caso di cambiamento di numero di template
                if (bean.getTemplateNumber() != numberTemplate) {
                    // On a non-enrollment station cancelData stays false and the record is left as
                    // stored.
                    boolean cancelData = false;
                    if (BiometricGuiUtils.isCurrentStationForEnrollment()) {
                        // Shrinking the count would drop templates, so the user is asked first;
                        // growing it (e.g. stored 2, station 3) is applied without asking.
                        if (bean.getTemplateNumber() > numberTemplate) {
                            int answer = AxsDialogs.dialogConfirmCancel(ResourceManager
                                    .getString("BiometricApplication.warn.template.number.bigger.bean.than.station"));
                            cancelData = answer == 0;
                            readonly = !cancelData;
                        } else
                            cancelData = true;
                    }

                    // Only the count and size change here; the existing templates are kept, unlike
                    // in the size-mismatch branch.
                    if (cancelData) {
                        bean.setTemplateNumber(numberTemplate);
                        bean.setTemplateSize(sizeTemplate);
                        ServiceManager.instance().writeBean(bean);
                        // ricarico perche ho cambiato i valori sopra usati per
                        // costruire i fpidentity
                        bean = (ExtBiometricTemplateBean) ServiceManager.instance().readBean(bean.getId(), (short) 95);
                    }
                }
            }
            // Built from the possibly rewritten bean, so row counts match what the dialog will
            // show.
            fpIdentity = new FingerprintIdentity(bean, this.cardFormat);
        } else {
            // No stored record yet: a new identity shaped by the selected reader's template count
            // and size.
            fpIdentity = new FingerprintIdentity(cardFormat);
            fpIdentity.getBiometricTemplateBean().setTemplateNumber(
                    this.numberTemplate);
            fpIdentity.getBiometricTemplateBean()
                    .setTemplateSize(this.sizeTemplate);
        }
    }

    /**
     * Lays out the three sub-panels in mainPanel, sizes the dialog and centers it on screen.
     */
    private void init() {
        mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());

        // Order of these calls does not affect placement, since each panel is added at its own
        // gridy constant.
        buildGlobalParameterPanel();
        buildButtonPanel();
        buildTemplatePanel();

        // bordo esterno, y distance from center dialog window
        mainPanel.setBorder(BorderFactory.createEmptyBorder(20, 50, 10, 50));
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        pack();
        // Clicking the window close button then does nothing by default; closing is left to the
        // registered window listeners and closeDialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        addWindowListener(new BiometricTemplateOnDbPanelClosure2(this));
        setLocationRelativeTo(null);
    }

    private void buildButtonPanel() {
        bottomBox = Box.createHorizontalBox();
        bottomBox.add(Box.createGlue());

        saveButton = new JButton();
        BiometricGuiUtils.dimensionButton(saveButton);
        saveButton.setText(ResourceManager.getString("save"));
        saveButton.addActionListener(this);
        bottomBox.add(saveButton);

        bottomBox.add(Box.createGlue());

        deleteButton = new JButton();
        BiometricGuiUtils.dimensionButton(deleteButton);
        deleteButton.setText(ResourceManager.getString("delete"));
        deleteButton.addActionListener(this);
        bottomBox.add(deleteButton);

        bottomBox.add(Box.createGlue());

        cancelButton = new JButton();
        BiometricGuiUtils.dimensionButton(cancelButton);
        cancelButton.setText(ResourceManager.getString("cancel"));
        cancelButton.addActionListener(this);
        bottomBox.add(cancelButton);

        bottomBox.add(Box.createGlue());

        reloadButton = new JButton();
        BiometricGuiUtils.dimensionButton(reloadButton);
        reloadButton.setText(ResourceManager.getString("reload"));
        reloadButton.addActionListener(this);
        bottomBox.add(reloadButton);

        bottomBox.add(Box.createGlue());

        // Created and wired always, but only added to the panel in the condition below;
        // manageEnableButton still enables or disables it.
        writeMifareButton = new JButton();
        writeMifareButton.setText(ResourceManager.getString("menu.item.rangeForBiometric"));
        writeMifareButton.addActionListener(this);
        // compare solo se c'e' un writer disponibile e il badge e' di tipo MIFARE
        if ((!writeMifareEmpty) && (cardFormat.getTechnologyType() == 2))
            bottomBox.add(writeMifareButton);

        bottomBox.add(Box.createGlue());

        // Button row goes at gridy POSIZ_BUTTON_PANEL, below the template rows.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // posiziono in fila
        gridBagConstraints.gridx = 0;
        // posiziono la seconda riga sotto il template
        gridBagConstraints.gridy = POSIZ_BUTTON_PANEL;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new Insets(20, 10, 10, 10);

        mainPanel.add(bottomBox, gridBagConstraints);

    }

    /*
    * (non-Javadoc)
    *
    * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
    */
    public void actionPerformed(ActionEvent event) {
        // Row buttons are recognised by their action-command prefix and row index, e.g.
        // "verifica2" becomes verify on row 2; other sources are matched by identity.
        Object source = event.getSource();
        String actionCommand = event.getActionCommand();

        if (actionCommand.startsWith(ACTION_BUTTON_AQUIRE))
            enrollStartButtonActionPerformed(Integer.parseInt(actionCommand.replaceAll(ACTION_BUTTON_AQUIRE, "")));
        else if (actionCommand.startsWith(ACTION_BUTTON_REMOVE))
            removeButtonActionPerformed(Integer.parseInt(actionCommand.replaceAll(ACTION_BUTTON_REMOVE, "")));
        else if (actionCommand.startsWith(ACTION_BUTTON_VERIFY))
            verifyButtonActionPerformed(Integer.parseInt(actionCommand.replaceAll(ACTION_BUTTON_VERIFY, "")));
        else if (readerBiometricCombo.equals(source)) {
            remakeTemplateList();
        } else if (saveButton.equals(source)) {
            saveBiometricTemplate();
        } else if (cancelButton.equals(source)) {
            closeDialog();
        } else if (reloadButton.equals(source)) {
            reloadBean();
        } else if (deleteButton.equals(source)) {
            deleteBean();
        } else if (writeMifareButton.equals(source)) {
            writeMifareMethod();
        }
    }

    /**
     * Discards unsaved edits by reloading the record and refreshing the controls, keeping the
     * current reader dimensions.
     */
    private void reloadBean() {
        // in teoria andrebbe fatto reset ai componenti di gui
        try {
            // Passes false, but reading still runs the same mismatch checks and may prompt again.
            readCardInformation(false);
            updateFingerprints();
            resetNoFinger();
            resetAdministrator();
            // Reapplied because updateFingerprints just re-enabled row buttons.
            if (readonly)
                setAllReadonly();
        } catch (Exception e) {
            GuiLogger.printEx(e);
        }
    }

    /**
     * Builds the card-code, technology, under-duress, no-finger, administrator and device rows;
     * the enroll-count combo is created but not shown.
     */
    private void buildGlobalParameterPanel() {
        JPanel parameterPanel = new JPanel();
        parameterPanel.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets.left = 5;
        gridBagConstraints.insets.right = 5;
        gridBagConstraints.insets.top = 2;
        gridBagConstraints.insets.bottom = 2;

        // ---------------- prima colonna, uno sopra l'altro
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        parameterPanel.add(
                BiometricGuiUtils.getLabel("Card.technologyCode"),
                gridBagConstraints);
        gridBagConstraints.gridx++;

        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // Read-only display of the card code; the same field reference is replaced by the
        // technology field below.
        cardCodeText = new AxsTextField();
        cardCodeText.setEnabled(false);
        cardCodeText.setPreferredSize(DIM);
        cardCodeText.setText(cardCode);
        parameterPanel.add(cardCodeText, gridBagConstraints);

        // ---------------- seconda colonna, uno sopra l'altro
        gridBagConstraints.gridx++;

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        parameterPanel.add(
                BiometricGuiUtils.getLabel(propertyBase + "usedTecnology"),
                gridBagConstraints);
        gridBagConstraints.gridx++;

        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // cardCodeText now points to the format-name field; the card-code field stays on the panel
        // but is no longer referenced.
        cardCodeText = new AxsTextField();
        cardCodeText.setEnabled(false);
        cardCodeText.setPreferredSize(DIM);
        cardCodeText.setText(cardFormat.getName());

        parameterPanel.add(cardCodeText, gridBagConstraints);

        // ---------------- seconda riga
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        AxsLabel underDuressLabel = BiometricGuiUtils
                .getLabel("BiometricApplication.finger.underDuress");
        // Label and checkbox are hidden when GuiUtils.isXAM() is true; the checkbox value is still
        // saved.
        underDuressLabel.setVisible(!GuiUtils.isXAM());
        parameterPanel.add(underDuressLabel, gridBagConstraints);

        gridBagConstraints.gridx++;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        underDuressCheck = new JCheckBox();
        underDuressCheck.setVisible(!GuiUtils.isXAM());
        parameterPanel.add(underDuressCheck, gridBagConstraints);

        gridBagConstraints.gridx++;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        parameterPanel.add(BiometricGuiUtils
                .getLabel("BiometricApplication.finger.noFinger"),gridBagConstraints);

        gridBagConstraints.gridx++;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Starts at index 0; resetNoFinger later selects the stored value.
        noFingerCombo = new AxsComboBox(currentClassName + ".noFinger", strNoFinger);
        BiometricGuiUtils.chooseSelectedIndex(noFingerCombo, 0);

        parameterPanel.add(noFingerCombo, gridBagConstraints);

        // ---------------- riga successiva, sotto noFinger
        gridBagConstraints.gridy++;
        gridBagConstraints.gridx--;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        parameterPanel.add(BiometricGuiUtils
                .getLabel("BiometricApplication.administrator"), gridBagConstraints);

        gridBagConstraints.gridx++;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        administratorCombo = new AxsComboBox(currentClassName + ".administrator",
                strAdministrator);
        // Always disabled, so the administrator value can only come from the stored record through
        // resetAdministrator.
        administratorCombo.setEnabled(false);
        BiometricGuiUtils.chooseSelectedIndex(administratorCombo, 0);

        parameterPanel.add(administratorCombo, gridBagConstraints);

        // ---------------- prima colonna, terza riga, uno sopra l'altro
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        readerBiometricLabel = BiometricGuiUtils.getLabel(propertyBase
                + "readerBio");
        // Reader label and combo are shown when the empty flag is set or there is more than one
        // reader; with exactly one reader they are hidden.
        if (readerBioEmpty || (readerBiometricList.length > 1))
            parameterPanel.add(readerBiometricLabel, gridBagConstraints);
        gridBagConstraints.gridx++;

        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // With zero or one entry there is nothing to choose, so the combo is disabled even when
        // shown.
        if (readerBiometricList.length <= 1)
            readerBiometricCombo.setEnabled(false);
        if (readerBioEmpty || (readerBiometricList.length > 1))
            parameterPanel.add(readerBiometricCombo, gridBagConstraints);

        // ---------------- seconda colonna, terza riga, uno sopra l'altro

        gridBagConstraints.gridx++;

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        writeMifareLabel = BiometricGuiUtils.getLabel(propertyBase
                + "writeMifare");
        // Same visibility rule as the reader row, applied to MIFARE writers.
        if (writeMifareEmpty || (writeMifareList.length > 1))
            parameterPanel.add(writeMifareLabel, gridBagConstraints);
        gridBagConstraints.gridx++;

        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // Disabled when there are not two or more writers to choose from.
        if (writeMifareList.length <= 1)
            writerMifareCombo.setEnabled(false);
        if (writeMifareEmpty || (writeMifareList.length > 1))
            parameterPanel.add(writerMifareCombo, gridBagConstraints);

        // ---------------- quarta riga
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy++;

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridx = 1;

        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // la combo non viene aggiunta al pannello, serve solo per il numero di acquisizioni
        numTimesEnrollCombo = new AxsComboBox(currentClassName + ".numTimesEnroll",
                MifareWriterConfigurationPanel.NUM_TIMES_ENROLL);
        // Its items are parsed as integers in enrollStartButtonActionPerformed, so the selected
        // item must be a numeric String.
        numTimesEnrollCombo.setRenderer(new BeanComboRenderer());
        // Default enroll count is the second entry of NUM_TIMES_ENROLL.
        numTimesEnrollCombo
                .setSelectedItem(MifareWriterConfigurationPanel.NUM_TIMES_ENROLL[1]);

        // nella riga successiva pongo il parameterPanel
        gridBagConstraints.gridx = 0;
        // Parameter panel goes at the top row of mainPanel.
        gridBagConstraints.gridy = POSIZ_PARAMETER_PANEL;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);

        mainPanel.add(parameterPanel, gridBagConstraints);

        ((JPanel) getContentPane()).setOpaque(true);
    }

    /**
     * Builds NUM_FINGER rows of finger combo plus enroll, remove and verify buttons; visibility is
     * set later by manageTemplatePanel.
     */
    private void buildTemplatePanel() {
        templatePanel = new JPanel();
        templatePanel.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        // Row index i is both the gridy and the suffix of each button's action command, tying the
        // button to template slot i.
        for (int i = 0; i < NUM_FINGER; i++) {
            gridBagConstraints.gridy = i;

            // nella riga metto il nome del dito da fotografare

            // prima colonna fingerName
            gridBagConstraints.gridx = 0;
            // Each combo lists all 11 names, so its selected index directly encodes limb*5+finger,
            // or 10 for undefined.
            fingerComboBox[i] = new AxsComboBox(fingerNameList);
            fingerComboBox[i].setPreferredSize(DIM);
            templatePanel.add(fingerComboBox[i], gridBagConstraints);

            // seconda colonna startButton
            gridBagConstraints.gridx++;
            enrollStartButton[i] = new JButton();
            BiometricGuiUtils.dimensionButton(enrollStartButton[i]);
            enrollStartButton[i]
                    .setText(ResourceManager
                            .getString("BiometricApplication.enrollPanel.startButton"));
            enrollStartButton[i].addActionListener(this);
            // The enroll command, e.g. "aquisisci0", is decoded by actionPerformed.
            enrollStartButton[i].setActionCommand(ACTION_BUTTON_AQUIRE + i);
            templatePanel.add(enrollStartButton[i], gridBagConstraints);

            // terza colonna removeButton
            gridBagConstraints.gridx++;
            removeButton[i] = new JButton();
            BiometricGuiUtils.dimensionButton(removeButton[i]);
            removeButton[i]
                    .setText(ResourceManager
                            .getString("BiometricApplication.fingerprintPanel.removeButton"));
            removeButton[i].addActionListener(this);
            removeButton[i].setActionCommand(ACTION_BUTTON_REMOVE + i);
            templatePanel.add(removeButton[i], gridBagConstraints);

            // quarta colonna verifyButton
            gridBagConstraints.gridx++;
            verifyButton[i] = new JButton();
            BiometricGuiUtils.dimensionButton(verifyButton[i]);
            verifyButton[i]
                    .setText(ResourceManager
                            .getString("BiometricApplication.fingerprintPanel.verifyButton"));
            verifyButton[i].addActionListener(this);
            verifyButton[i].setActionCommand(ACTION_BUTTON_VERIFY + i);
            templatePanel.add(verifyButton[i], gridBagConstraints);
        }

        // Template panel sits between the parameter panel and the button row.
        gridBagConstraints.gridx = 0;
        // posiziono il pannello template sotto i parametri
        gridBagConstraints.gridy = POSIZ_TEMPLATE_PANEL;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 10, 0);

        mainPanel.add(templatePanel, gridBagConstraints);

    }

    /**
     * Checks the row and card, then starts an enrollment whose result comes back through
     * savingEnroll.
     */
    private void enrollStartButtonActionPerformed(int index) {
        GuiLogger.debug(getClass(), "enrollStartButtonAction begin");

        // trovo la riga da fotografare
        int selectedIndex = index;
        // Row indices come from action commands, which are never negative here, so this branch is
        // not reached through the buttons.
        if (selectedIndex == -1) {
            AxsDialogs
                    .infoDialog(
                            this,
                            ResourceManager
                                    .getString("BiometricApplication.enrollPanel.rowNotSelected"));
            return;
        }
        // Stored before the checks below, so a rejected attempt still changes the row savingEnroll
        // would use.
        actualIndexTemplate = selectedIndex;

        if (cardFormat == null) {
            AxsDialogs.infoDialog(this, ResourceManager
                    .getString("BiometricApplication.enrollPanel.formatNotPresent"));
            return;
        }

        // Refuses a finger already enrolled on another filled row of this record.
        if (checkUsedFinger(index)) {
            AxsDialogs.infoDialog(this, ResourceManager
                    .getString("BiometricApplication.enrollPanel.fingerAlreadyUsed"));
            return;
        }

        try {
            // Range cards must also have a code of exactly getCardCodeCiphers() characters that no
            // existing card already uses.
            if (cardCode != null && typeCardRange) {
                if (cardCode.length() != cardFormat.getCardCodeCiphers()) {
                    AxsDialogs.infoDialog(this, ResourceManager
                            .getString("BiometricApplication.enrollPanel.wrongFormat"));
                    return;
                } else {
                    // verifico che il codice non sia gia' presente su un badge
                    CardFilter cardFilter = new CardFilter();
                    // Looks up existing cards of the same format whose parameter matches cardCode;
                    // any hit aborts the enrollment.
                    cardFilter.setFormatId(cardFormat.getFormatId());
                    cardFilter.setCardParameterType((byte) 1);
                    cardFilter.setCardParameter(cardCode);

                    if (ServiceManager.instance().readBean((short) 47, cardFilter).size() > 0) {
                        AxsDialogs.infoDialog(this, ResourceManager.getString("BiometricApplication.enrollPanel.codeAlreadyPresent"));
                        return;
                    }
                }
            }

            // Limb and finger come from the row's combo index, e.g. index 6 gives limb 1, finger
            // 1.
            fpIdentity.setLimb(actualIndexTemplate, getLimb(selectedIndex));

            fpIdentity.setFinger(actualIndexTemplate, getFinger(selectedIndex));

            fpIdentity.setSelCardCode(cardCode);

            // Throws if the selected item is not a numeric string; the catch below reports it as
            // an enroll failure.
            int times = Integer.parseInt((String) numTimesEnrollCombo.getSelectedItem());
            enrollMethods = new EnrollMethods();
            enrollMethods.setNumTimesEnroll(times);
            enrollMethods.setReaderBiometric((StationDeviceBean) readerBiometricCombo.getSelectedItem());
            // No writer is passed, so this enrollment does not involve a MIFARE writer.
            enrollMethods.setWriterMifare(null);
            enrollMethods.setIntSavingEnroll(this);
            // Registers this dialog as the InterfaceSavingEnroll callback above, so a successful
            // capture is stored by savingEnroll.
            enrollMethods.enroll(this, 0);
        } catch (Exception e) {
            GuiLogger.printEx(e);
            AxsDialogs
                    .errorDialog(
                            this,
                            ResourceManager
                                    .getString("BiometricApplication.enrollPanel.enrollFailedForException"),
                            e);
        }
    }

    /**
     * Blanks one template in memory only; the record is changed in the service only when the user
     * saves.
     */
    private void removeButtonActionPerformed(int actionIndex) {
        GuiLogger.debug(getClass(), "removeButtonActionPerformed begin");
        int i = -1;

        if (actionIndex < 0) {
            AxsDialogs
                    .errorDialog(
                            this,
                            ResourceManager
                                    .getString("BiometricApplication.fingerprintPanel.pleaseSelectImprintToRemove"));
            return;
        } else
            i = actionIndex;

        // An answer of 1 from the yes/no dialog cancels the removal.
        if (AxsDialogs
                .dialogYesNo(this, ResourceManager
                        .getString("BiometricApplication.enrollPanel.questionDeleteTemplate")) == 1)
            return;

        // The placeholder is a zero-filled array of the record's template size, so the slot keeps
        // the expected length.
        int size = fpIdentity.getBiometricTemplateBean().getTemplateSize();
        byte[] temp = new byte[size];
        Fingerprint fp = new Fingerprint(temp, size);

        // sostituisco il template con uno vuoto
        fpIdentity.setFingerprint(i, fp);
        // Clearing the fill flag re-enables enrolling on the row and disables remove and verify.
        fpIdentity.getBiometricTemplateBean().setFill(i, false);
        AxsDialogs.infoDialog(this, ResourceManager.getString("Dialog.info.objectDeleted"));
        // Refreshing also re-evaluates whether all slots are filled for the MIFARE write button.
        updateFingerprints();
    }

    /**
     * Checks the stored template of row i against the currently selected reader; the result is
     * handled inside EnrollMethods.verify.
     */
    private void verifyButtonActionPerformed(int actionIndex) {
        GuiLogger.debug(getClass(), "verifyButtonActionPerformed");

        int i = -1;
        if (actionIndex < 0) {
            AxsDialogs
                    .infoDialog(
                            this,
                            ResourceManager
                                    .getString("BiometricApplication.fingerprintPanel.pleaseSelectImprint"));
            return;
        } else
            i = actionIndex;

        // provo a verificare l'impronta
        FingerprintIdentity fpIdentity = this.fpIdentity;
        enrollMethods = new EnrollMethods();
        enrollMethods.setReaderBiometric((StationDeviceBean) readerBiometricCombo.getSelectedItem());
        // Uses a fresh EnrollMethods, replacing the one savingEnroll reads from.
        enrollMethods.verify(fpIdentity, this, i);
    }

    /**
     * Callback after a successful capture: stores the new template in row actualIndexTemplate,
     * marks it filled and stamps the enroll date.
     */
    public void savingEnroll(FingerprintRetStatus status) {
        // enroll success, aggiorno il template in memoria
        try {
            // Rejects a template whose length differs from the selected reader's size, so mixed
            // sizes never enter the record.
            if (enrollMethods.getEnrollWorker().getFingerprint().getTemplate().length != sizeTemplate)
                throw new Exception("dimension template mismatch !");

            // Reads the worker of the same enrollMethods instance that
            // enrollStartButtonActionPerformed created.
            fpIdentity.setFingerprint(this.actualIndexTemplate, enrollMethods.getEnrollWorker().getFingerprint());
            fpIdentity.getBiometricTemplateBean().setFill(actualIndexTemplate, true);
            fpIdentity.getBiometricTemplateBean().setEnrollDate(actualIndexTemplate, new Date());
            AxsDialogs.infoDialog(this, ResourceManager.getString("BiometricApplication.enrollPanel.enrollSuccess") + " (score=" + status.getEnrollQuality() + ")");
        } catch (Exception e) {
            GuiLogger.printEx(e);
            AxsDialogs
                    .errorDialog(
                            this,
                            ResourceManager
                                    .getString("BiometricApplication.enrollPanel.enrollFailed"),
                            e);
        }

        updateFingerprints();
    }

    /**
     * Enables each visible row's buttons from its fill flag and the reader's availability, and
     * enables the write button only when every slot is filled.
     */
    private void manageEnableButton() {
        // gestione abilitazione bottoni

        boolean fullEnabled = true;
        boolean fill;
        // Covers only the station's template count; hidden rows keep whatever state they had.
        for (int i = 0; i < numberTemplate; i++) {
            fill = fpIdentity.getBiometricTemplateBean().isFill(i);

            // Enroll needs an empty slot and a reader; verify needs a filled slot and a reader;
            // remove only needs a filled slot.
            if (enrollStartButton[i] != null)
                enrollStartButton[i].setEnabled(!fill && !readerBioEmpty);

            if (removeButton[i] != null)
                removeButton[i].setEnabled(fill);
            if (verifyButton[i] != null)
                verifyButton[i].setEnabled(fill && !readerBioEmpty);
            // pongo come disabilitato il controllo dell'anagrafica delle dita
            if (fingerComboBox[i] != null)
                fingerComboBox[i].setEnabled(!fill);
            // Becomes false as soon as one slot is empty; with a template count of 0 it stays
            // true.
            fullEnabled &= fill;

        }

        // Delete is only possible for a record that already exists in the service.
        if (deleteButton != null)
            deleteButton.setEnabled(recordExist);

        // la scrittura su mifare richiede tutti i template acquisiti
        if (writeMifareButton != null)
            writeMifareButton.setEnabled(fullEnabled);

    }

    /**
     * Limb is the combo index divided by 5, e.g. index 8 gives limb 1.
     */
    private Limb getLimb(int actionIndex) {
        return Limb.forIndex(fingerComboBox[actionIndex].getSelectedIndex() / 5);
    }

    /**
     * Finger is the combo index modulo 5, e.g. index 8 gives finger 3.
     */
    private Finger getFinger(int actionIndex) {
        return Finger.forIndex(fingerComboBox[actionIndex].getSelectedIndex() % 5);
    }

    /**
     * Hides and releases the dialog; unsaved edits are lost.
     */
    private void closeDialog() {
        setVisible(false);
        dispose();
    }

    /**
     * Copies the dialog's flags into the record and saves it through the range or user path, then
     * closes on success.
     */
    private void saveBiometricTemplate() {

        int selectedIndex = noFingerCombo.getSelectedIndex();

        // nessuno ha il template
        boolean dataPresent = false;
        // Looks for at least one filled slot among the station's template count.
        for (int i = 0; i < numberTemplate; i++) {
            if (fpIdentity.getBiometricTemplateBean().isFill(i)) {
                dataPresent = true;
                break;
            }
        }
        // With no-finger index 0 (stored value 0) at least one template is required; other choices
        // allow saving with none.
        if (selectedIndex == 0 && !dataPresent) {
            AxsDialogs.errorDialog(this, ResourceManager.getString("BiometricApplication.enrollPanel.noTemplate"));
            return;
        }

        try {
            fpIdentity.setUnderDuress(underDuressCheck.isSelected());
            // Combo index is translated through noFinger, e.g. index 1 is stored as 2.
            fpIdentity.getBiometricTemplateBean().setNoFinger(noFinger[selectedIndex]);

            int selectIndexAdministrator = administratorCombo.getSelectedIndex();
            fpIdentity.getBiometricTemplateBean().setAdministrator(administrator[selectIndexAdministrator]);

            // Range mode saves against rangeBeanId; user mode against the format and humanUserId.
            if (typeCardRange)
                fpIdentity.saveOnDB(cardCode, rangeBeanId);
            else
                fpIdentity.saveRegistryTemplateOnDB(cardCode, cardFormat.getFormatId(), humanUserId);

            // Reached only if the save did not throw.
            closeDialog();
        } catch (Exception e) {
            // On failure the error is only logged and the dialog stays open with its data.
            GuiLogger.printEx(e);
        }
    }

    /**
     * Copies the record's under-duress flag and each slot's finger into the controls, then
     * recomputes button enabling.
     */
    private void updateFingerprints() {

        if (underDuressCheck != null) {
            underDuressCheck.setSelected(fpIdentity.isUnderDuress());
        }

        // riposiziono le dita sulle combo nelle posizioni reali
        int value;
        // Loops over the record's own template count, which can differ from the station's when the
        // record was left unchanged.
        for (int i = 0; i < fpIdentity.getBiometricTemplateBean()
                .getTemplateNumber(); i++) {
            value = fpIdentity.getBiometricTemplateBean().getFinger(i);
            if (fingerComboBox[i] != null)
                fingerComboBox[i].setSelectedIndex(value);
        }
        // Called last so enabling reflects the fill flags just displayed.
        manageEnableButton();
    }

    /**
     * Returns true when any filled slot already stores the finger chosen in row actionIndex.
     */
    private boolean checkUsedFinger(int actionIndex) {
        // verifico se il dito selezionato e' gia' usato da un template acquisito

        ExtBiometricTemplateBean extBiometricBean = fpIdentity
                .getBiometricTemplateBean();
        byte numberFinger = extBiometricBean.getTemplateNumber();

        // Combo index and stored finger value are compared directly, e.g. both 3 means the same
        // finger.
        int selectedIndex = fingerComboBox[actionIndex].getSelectedIndex();

        for (int i = 0; i < numberFinger; i++) {
            GuiLogger.info(this.getClass(), "i=" + i + " finger="
                    + (extBiometricBean.getFinger(i)));
            // Empty slots are skipped, so a stale finger value on a removed template does not
            // block reuse.
            if (extBiometricBean.isFill(i)
                    && (selectedIndex == extBiometricBean.getFinger(i)))
                return true; // dito gia usato
        }
        return false;
    }

    /**
     * Deletes the whole stored record and closes the dialog; does nothing when no record exists.
     */
    private void deleteBean() {
        // elimino il bean dal db

        if (recordExist) {
            // An answer of 1 cancels the deletion.
            if (AxsDialogs
                    .dialogYesNo(this, ResourceManager
                            .getString("BiometricApplication.enrollPanel.questionDeleteAllTemplate")) == 1)
                return;
            try {
                // Deleted by the record id with the same code 95 used to read it.
                ServiceManager.instance().deleteBean(fpIdentity.getBiometricTemplateBean().getId(),
                        (short) 95);
                // Closing after a successful delete keeps the dialog from showing a record that no
                // longer exists.
                closeDialog();

            } catch (RemoteException re) {
                GuiLogger.printEx(re);
                AxsDialogs.errorDialog("Error", re);
            }
        }
    }

    /**
     * Runs when the reader selection changes: the new reader's template count and size can change
     * how the record must be reconciled and how many rows show.
     */
    private void remakeTemplateList() {
        // in teoria andrebbe fatto reset ai componenti di gui
        try {
            // Must come before readCardInformation so the comparison uses the newly selected
            // reader.
            setTemplateDim();
            // May prompt again about a size or count mismatch for the new reader.
            readCardInformation(true);
            manageTemplatePanel();
            updateFingerprints();
            resetNoFinger();
            resetAdministrator();
        } catch (Exception e) {
            GuiLogger.printEx(e);
        }
    }

    /**
     * Disables enroll, verify and finger selection on all ten rows but leaves remove buttons as
     * they are; reload and cancel stay usable.
     */
    private void setAllReadonly() {

        // faccio la modifica solo del loro ui
        for (int i = 0; i < NUM_FINGER; i++) {
            if (enrollStartButton[i] != null)
                enrollStartButton[i].setEnabled(false);
            if (verifyButton[i] != null)
                verifyButton[i].setEnabled(false);
            if (fingerComboBox[i] != null)
                fingerComboBox[i].setEnabled(false);
        }
        // Kept enabled so a read-only user can still refresh or leave the dialog.
        if (reloadButton != null)
            reloadButton.setEnabled(true);

        if (cancelButton != null)
            cancelButton.setEnabled(true);
    }

    /**
     * Shows the first numberTemplate rows and hides the rest, then repacks the dialog to the new
     * height.
     */
    private void manageTemplatePanel() {
        // presupponendo che il numero template sia variabile ma sempre
        // <=compreso 1-10

        byte numberTemplate = this.numberTemplate;

        // When read-only the record's own count is shown, e.g. station 2 and record 3 shows three
        // rows so no stored template is hidden.
        if (readonly)
            numberTemplate = fpIdentity.getBiometricTemplateBean().getTemplateNumber();

        boolean showButton;
        for (int i = 0; i < NUM_FINGER; i++) {
            // mostro solo le righe dei template previsti
            showButton = i < numberTemplate;

            if (enrollStartButton[i] != null)
                enrollStartButton[i].setVisible(showButton);
            if (removeButton[i] != null)
                removeButton[i].setVisible(showButton);
            if (verifyButton[i] != null)
                verifyButton[i].setVisible(showButton);
            if (fingerComboBox[i] != null)
                fingerComboBox[i].setVisible(showButton);
        }
        // Needed so the dialog shrinks or grows with the number of visible rows.
        pack();
    }

    /**
     * Fills the reader combo from the station's biometric devices and records whether the list was
     * flagged empty.
     */
    private void initReaderBiometricCombo() {

        // vado ad ottenere i reader e prendo i lettori biometrici
        GuiLogger.debug(this.getClass(),
                "initReaderBiometricCombo() start");
        BiometricGuiUtils.ListEmpty listEmpty = new BiometricGuiUtils.ListEmpty();
        // The list is built with a noReader resource key and reports emptiness through listEmpty.
        readerBiometricList = BiometricGuiUtils.createStationDeviceList(
                BiometricGuiUtils.getBiometricDevices(),
                propertyBase + "noReader", listEmpty);
        // readerBioEmpty disables all enroll and verify buttons in manageEnableButton.
        readerBioEmpty = listEmpty.isEmpty();

        readerBiometricCombo = new AxsComboBox(
                currentClassName + ".readerBiometric", readerBiometricList);
        readerBiometricCombo.setRenderer(new BeanComboRenderer());
        readerBiometricCombo.addActionListener(this);

        // Selects the first entry whenever the list is not empty.
        if (readerBiometricList.length != 0)
            BiometricGuiUtils.chooseSelectedIndex(readerBiometricCombo, 0);
    }

    /**
     * Fills the MIFARE writer combo; writeMifareEmpty then hides the write button in
     * buildButtonPanel.
     */
    private void initWriteMifareCombo() {

        // vado ad ottenere i dispositivi di scrittura mifare
        GuiLogger.debug(this.getClass(),
                "initWriteMifareCombo() start");
        BiometricGuiUtils.ListEmpty listEmpty = new BiometricGuiUtils.ListEmpty();

        writeMifareList = BiometricGuiUtils.createStationDeviceList(
                BiometricGuiUtils.getMifareDevices(),
                propertyBase + "noWriter", listEmpty);
        // Must be set before init, which reads it when building both the parameter and button
        // panels.
        writeMifareEmpty = listEmpty.isEmpty();
        writerMifareCombo = new AxsComboBox(
                currentClassName + ".writeMifare", writeMifareList);
        writerMifareCombo.setRenderer(new BeanComboRenderer());
        if (writeMifareList.length != 0)
            BiometricGuiUtils.chooseSelectedIndex(writerMifareCombo, 0);

    }

    /**
     * Checks the reader and card limits, then sends all templates and the card code to the
     * selected writer's port through a BiometricRangeWriteMifare run.
     */
    private void writeMifareMethod() {
        // comincio a gestire la parte di scrittura su mifare

        // check number of template
        if (checkNumTemplate()) {
            String msg = ResourceManager
                    .getString("BiometricMifare.dialog.message.wrong.number.template");
            AxsDialogs.errorDialog(this, msg);
            GuiLogger.error(getClass(), msg);
            return;
        }

        if (checkDimCardNumTemplate()) {
            String msg = ResourceManager
                    .getString("BiometricMifare.dialog.message.dimensionCardMismatch");
            AxsDialogs.errorDialog(this, msg);
            GuiLogger.error(getClass(), msg);
            return;
        }

        if (checkMissingTemplate()) {
            String msg = ResourceManager
                    .getString("BiometricMifare.dialog.message.missing.template");
            AxsDialogs.errorDialog(this, msg);
            GuiLogger.error(getClass(), msg);
            return;
        }

        // Configuration of the selected writer is copied into a MifareWriterConfiguration to get
        // its port.
        StationDeviceBean stationBean = (StationDeviceBean) writerMifareCombo
                .getSelectedItem();
        Properties prop = stationBean.getConfiguration();
        MifareWriterConfiguration config = new MifareWriterConfiguration();
        config.getBean().setConfiguration(prop);

        // A null portId ends the method without writing anything.
        CommPortIdentifier portId = MifareCommunicationBase.foundPortId(this, config.getPort(), GuiLogger
                .getLogger(getClass()));
        if (portId != null) {
            FingerPrintOnMifare fpMifare = new FingerPrintOnMifare();
            // Reads its setting from the reader combo rather than from the record.
            fpMifare.setBiggerTemplate(this.readerBiometricCombo);

            try {
                // Templates are passed in 1-based positions, e.g. slot 0 goes to position 1.
                for (int i = 0; i < numberTemplate; i++)
                    fpMifare.setTemplates(fpIdentity.getFingerprint(i).getTemplate(), i + 1);

                fpMifare.writeCardCode(cardCode); // memorizzo eventuali codici dei badge
                // Main buffer is built for the station's template count, matching the loop above.
                String stringMainBuffer = fpMifare.buildMainBuffer(numberTemplate);
                // Writer name is passed as the single message argument, alongside the port,
                // configuration, buffer and card code.
                BiometricRangeWriteMifare rangeDialog = new BiometricRangeWriteMifare(
                        portId, null, config, stringMainBuffer, new Object[] { ((StationDeviceBean) writerMifareCombo.getSelectedItem()).getName() }, cardCode);
                rangeDialog.setParent(this);
                rangeDialog.start();
            } catch (Exception e) {
                AxsDialogs.errorDialog("error", e);
                GuiLogger.printEx(e);
            }
        }
    }

    /**
     * Returns true (blocking the write) when the reader uses more than two templates, e.g. 3.
     */
    private boolean checkNumTemplate() {
        int template = new Integer(BiometricGuiUtils
                .getTemplateNumberFromCombo(readerBiometricCombo))
                .intValue();
        if (template > 2)
            return true;
        return false;
    }

    /**
     * Returns true (blocking the write) only for a card matching SIZE_CARD[0] with a two-template
     * reader whose template dimension check fails.
     */
    private boolean checkDimCardNumTemplate() {
        GuiLogger.debug(this.getClass(),
                "checkDimCardNumTemplate() start");
        boolean result = false;
        // in caso di carta 1K e di lettore con num template = 2 si controlla
        // la dimensione del template

        MifareWriterConfiguration config = BiometricGuiUtils
                .getMifareWriterConfig(writerMifareCombo);
        int template = new Integer(BiometricGuiUtils
                .getTemplateNumberFromCombo(readerBiometricCombo))
                .intValue();

        // Any other card size or template count skips the dimension check and allows the write.
        if (is1kCard(config) && (template == 2)) {
            result = BiometricGuiUtils
                    .checkDimTemplate(readerBiometricCombo);
        }

        return result;
    }

    /**
     * True when the writer configuration's card size equals the first SIZE_CARD entry.
     */
    public static boolean is1kCard(MifareWriterConfiguration config) {
        return MifareWriterConfigurationPanel.SIZE_CARD[0].equals(config
                .getSizeCard());
    }

    /**
     * Always reports no missing template, so writeMifareMethod never stops here; the write button
     * is already disabled until every slot is filled.
     */
    private boolean checkMissingTemplate() {
        return false;
    }

    /**
     * Selects the noFinger combo entry whose mapped byte equals the stored value, e.g. stored 1
     * selects index 2; an unknown value leaves the selection as it was.
     */
    private void resetNoFinger() {
        byte value = fpIdentity.getBiometricTemplateBean().getNoFinger();

        for (int i = 0; i < noFinger.length; i++)
            if ((noFinger[i] == value) && noFingerCombo != null) {
                noFingerCombo.setSelectedIndex(i);
            }
    }

    /**
     * Selects the administrator entry matching the stored value; an unmatched value leaves the
     * selection unchanged.
     */
    private void resetAdministrator() {
        byte value = fpIdentity.getBiometricTemplateBean().getAdministrator();

        for (int i = 0; i < administrator.length; i++)
            if ((administrator[i] == value)
                    && administratorCombo != null)
                administratorCombo.setSelectedIndex(i);
    }

    /**
     * Reads template count and size from the selected reader; Byte.parseByte throws if the count
     * is not a numeric string within byte range.
     */
    private void setTemplateDim() {
        this.numberTemplate = Byte.parseByte(BiometricGuiUtils.getTemplateNumberFromCombo(readerBiometricCombo));
        this.sizeTemplate = BiometricGuiUtils.getTemplateSizeFromCombo(readerBiometricCombo);
    }

    /**
     * Static accessors returning the panel's combos to code that holds a panel reference; each of
     * them returns the field without checks.
     */
    static AxsComboBox access$000(BiometricTemplateOnDbPanel panel) {
        return panel.readerBiometricCombo;
    }

    static AxsComboBox access$100(BiometricTemplateOnDbPanel panel) {
        return panel.numTimesEnrollCombo;
    }

    static AxsComboBox access$200(BiometricTemplateOnDbPanel panel) {
        return panel.noFingerCombo;
    }

    static AxsComboBox access$300(BiometricTemplateOnDbPanel panel) {
        return panel.administratorCombo;
    }

    static AxsComboBox access$400(BiometricTemplateOnDbPanel panel) {
        return panel.writerMifareCombo;
    }
}
