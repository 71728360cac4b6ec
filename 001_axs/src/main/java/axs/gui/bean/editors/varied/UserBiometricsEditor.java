/*
 * Shows, read-only, the cards assigned to a system user and the fingerprint templates stored for
 * each card technology. build reads the user's card ids from the bean, loads those cards (bean
 * type 47), then for each non-null technology of each card loads its templates (bean type 95),
 * pairing each with a card format (type 14) cached in cardFormats. buildGraphics lays out one
 * sub-panel per card: a clear-code row with optional template buttons, then one block per template
 * with its settings and a finger table. The editor registers with ServiceManager so that change
 * events for bean types 95 or 47 reload the maps and rebuild the panel. getValue returns only the
 * ids of the loaded cards.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.db.types.CardTechnology;
import axs.gui.apps.biometric.xatlas.bio.model.Finger;
import axs.gui.apps.biometric.xatlas.bio.model.FingerprintExtendedIdentity;
import axs.gui.apps.biometric.xatlas.bio.model.Limb;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsButton;
import axs.gui.swing.AxsCheckBox;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsTable;
import axs.gui.swing.AxsTextField;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.interfaces.IBiometric;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ExtBiometricTemplateBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.data.query.BiometricTemplateFilter;
import axs.wsm.data.query.IdFilter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumnModel;

public class UserBiometricsEditor extends PropertyEditor implements ObjectChangeListener, IBiometric {
    
    private JPanel panel;
    /**
     * Card id to CardBean, filled by loadUserCardsAndFormats; its key set drives both the layout
     * order and the ids returned by getValue.
     */
    private HashMap userCards;
    /**
     * CardBean to a collection of FingerprintExtendedIdentity, keyed by the same CardBean
     * instances stored in userCards, so buildGraphics can look them up directly.
     */
    private HashMap bioTemplatesForCards;
    /**
     * Card format id to CardFormatBean cache, static and so shared by every instance; build and
     * refreshEditor each replace it with an empty map.
     */
    private static HashMap cardFormats;
    /**
     * Default field size; the no-card and no-template labels use three times its width, giving 480
     * by 25.
     */
    private static final Dimension SIZE = new Dimension(160, 25);
    public static final Dimension BUTTON_SIZE = new Dimension(230, 25);
    /**
     * Loaded once when the class initializes; decides whether the two template buttons are created
     * at all.
     */
    private static final PlantSettings settings = getPlantConfiguration();

    /**
     * The maps must exist before loading. If a remote read fails, the error is logged and the
     * panel is still built from whatever was loaded; a card with no template entry then gets a
     * null list and shows only its header row. Registration comes last, so a change event always
     * finds a built panel.
     */
    public void build() {
        super.build();
        userCards = new HashMap();
        cardFormats = new HashMap();
        bioTemplatesForCards = new HashMap();
        try { 
            loadUserCardsAndFormats();
            loadBioTemplatesForCards();
        } catch (RemoteException e) {
            GuiLogger.error(UserBiometricsEditor.class, e.getMessage());
        }
        buildGraphics();
        ServiceManager.instance().register(this);
    }
    
    private void buildGraphics() {
        // The same panel instance is reused, because refreshEditor clears it with removeAll and
        // calls this again, keeping the component returned by getComponentEditor unchanged.
        if (panel == null) {
            panel = new JPanel();
        }
        panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
                BorderFactory.createEmptyBorder(5, 5, 5, 5)));
        panel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 1;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // REMAINDER makes every added component take a whole row, so the card panels stack
        // vertically as gridy grows.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        Set keys = userCards.keySet();
        // With no cards, a single explanatory label is the whole content.
        if (keys.isEmpty()) {
            AxsLabel tempLab = new AxsLabel(ResourceManager.getString("BiometricApplication.User.NoCard"));
            tempLab.setPreferredSize(new Dimension((int) SIZE.getWidth() * 3, (int) SIZE.getHeight()));
            gbc.insets.top = 0;
            gbc.gridx = 0;
            gbc.gridy++;
            panel.add(tempLab, gbc);
            return;
        }
        Iterator iterator = keys.iterator();
        // Stays false for the first card, so the 300 by 30 spacer is inserted only between card
        // panels, never above the first one.
        Boolean first = Boolean.FALSE;
        while (iterator.hasNext()) {
            Object key = iterator.next();
            CardBean cb = (CardBean) userCards.get(key);
            JPanel signleBioPanel;
            // Null when templates were not loaded for this card; buildBioPanel then adds no
            // template rows or message.
            Collection list = (Collection)bioTemplatesForCards.get(cb);
            try {
                if (first.booleanValue()) {
                    gbc.gridy++;
                    gbc.anchor = GridBagConstraints.CENTER;
                    Component rigidArea = Box.createRigidArea(new Dimension(300, 30));
                    panel.add(rigidArea, gbc);
                }
                signleBioPanel = buildBioPanel(cb, list);
                gbc.anchor = GridBagConstraints.NORTHWEST;
                gbc.gridy++;
                panel.add(signleBioPanel, gbc);
                first = true;
            } catch (RemoteException e) {
                GuiLogger.error(UserBiometricsEditor.class, e.getMessage());
            }
        }
    }
    
    /**
     * Reloads the user cards and their templates and rebuilds the panel.
     */
    public void refreshEditor() {
       // New maps replace the old ones before loading so removed cards disappear. If a load fails,
       // the panel is left untouched and still shows the previous layout, although the maps
       // already hold the partial data.
       try {
           userCards = new HashMap();
           cardFormats = new HashMap();
           bioTemplatesForCards = new HashMap();
           loadUserCardsAndFormats();
           loadBioTemplatesForCards();
           panel.removeAll();
           buildGraphics();
       } catch (RemoteException e) {
           GuiLogger.error(UserBiometricsEditor.class, e.getMessage());
       }
    }
    
    /**
     * Row 0 holds the clear-code label, a disabled field, horizontal glue with weight 1 that
     * pushes the buttons right, then up to two buttons; every template adds a full-width row
     * beneath.
     */
    private JPanel buildBioPanel(CardBean cb, Collection list) throws RemoteException {
        JPanel userBioPanel = new JPanel();
        userBioPanel.setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.fill = GridBagConstraints.NONE;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets.top = 0;
        gc.insets.bottom = 10;
        String cardClearCode = "";
        cardClearCode = ResourceManager.getString("User.cardClearCode");
        // XAM installations label the field with the biometric code text instead of the card
        // clear-code text.
        if (GuiUtils.isXAM())
        	cardClearCode = ResourceManager.getString("BiometricApplication.code");
        AxsLabel clearLab = new AxsLabel(cardClearCode);
        AxsTextField clearTxt = new AxsTextField();
        clearTxt.setText(cb.getClearCode());
        clearTxt.setEnabled(false);
        clearTxt.setPreferredSize(SIZE);
        gc.insets.left = 1;
        gc.weightx = .2;
        userBioPanel.add(clearLab, gc);
        gc.gridx++;
        gc.insets.left= 10;
        gc.weightx = .5;
        userBioPanel.add(clearTxt, gc);
        gc.gridx++;
        gc.weightx = 1;
        gc.anchor = GridBagConstraints.CENTER; 
        gc.fill = GridBagConstraints.HORIZONTAL;
        userBioPanel.add(Box.createGlue(), gc);
        AxsButton templateDB = createButtonTemplateOnDB(cb);
        // A button is null when the card is excluded or plant settings disable it; gridx advances
        // only for a button that is actually added, so the row has no gaps.
        if (templateDB != null) {
	        gc.gridx++;
	        gc.weightx = 0;
	        gc.insets.left = 10;
	        gc.fill = GridBagConstraints.NONE;
	        userBioPanel.add(templateDB, gc);
        }
        AxsButton templateCard = createButtonTemplateOnCard(cb);
        if (templateCard != null) {
	        gc.gridx++;
	        gc.weightx = 0;
	        userBioPanel.add(templateCard, gc);
        }
        
        // A non-empty list gives one block per template. An empty list shows the no-templates
        // message only when the database button exists; a null list, or an empty one without that
        // button, adds nothing.
        if (list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {

                gc.gridx = 0;
                gc.gridy++;
                gc.insets.top = 10;
                gc.insets.left = 0;
                gc.fill = GridBagConstraints.HORIZONTAL;
                gc.weightx = 1;
                gc.gridwidth = GridBagConstraints.REMAINDER;
                userBioPanel.add(buildBiometricForCardformat((FingerprintExtendedIdentity)iterator.next()), gc);
            }
        }else if (list != null && list.isEmpty() && templateDB != null) {
        	AxsLabel lebelNoTemplate = new AxsLabel(ResourceManager.getString("BiometricApplication.card.NoTemplates"));
        	lebelNoTemplate.setPreferredSize(new Dimension((int) SIZE.getWidth() * 3, (int) SIZE.getHeight()));
        	gc.insets.top = 0;
            gc.anchor = GridBagConstraints.NORTHWEST;
            gc.gridx = 0;
            gc.gridy++;
            gc.gridwidth = GridBagConstraints.REMAINDER;
        	userBioPanel.add(lebelNoTemplate,gc);
        }
        return userBioPanel;
    }
    
    /**
     * The first two grid columns hold read-only label and value pairs, and the finger table sits
     * in column 2 spanning all rows.
     */
    private JPanel buildBiometricForCardformat(FingerprintExtendedIdentity fingerprintIdentity) {
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();

        BioTableModel model = new BioTableModel(this, null);
        AxsTable table = new AxsTable(model);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setDragEnabled(true);
        table.setCellSelectionEnabled(true);
        TableColumnModel tcm = table.getColumnModel();
        // Three columns are sized here, which the rows below fill as finger, limb and enrollment
        // date.
        tcm.getColumn(0).setPreferredWidth(120);
        tcm.getColumn(1).setPreferredWidth(120);
        tcm.getColumn(2).setPreferredWidth(120);

        String nameCardFormat = "";
        
        // If the format name cannot be read, the error is logged and the field stays blank.
        try {
            nameCardFormat = fingerprintIdentity.getCardFormatName();
        } catch (RemoteException e) {
            GuiLogger.error(UserBiometricsEditor.class, e.getMessage());
        }
        
        String cardCode = fingerprintIdentity.getCardTechnology().getCode();
        boolean flagUD  = fingerprintIdentity.getBiometricTemplateBean().isUnderDuress();
        byte noFinger = 0;
        String txtNoFinger = "";
        noFinger = fingerprintIdentity.getBiometricTemplateBean().getNoFinger(); 
        // Value 0 maps to the disabled text, 2 to the bio-badge text, and any other value,
        // including 1, to the always text.
        if (noFinger == 0)
        	txtNoFinger = ResourceManager.getString("BiometricApplication.noFinger.disable");
        else if (noFinger == 2)
        	txtNoFinger = ResourceManager.getString("BiometricApplication.noFinger.bio.badge");
        else 
        	txtNoFinger = ResourceManager.getString("BiometricApplication.noFinger.bio.always");
        String administratorStr = "";
        byte administrator = fingerprintIdentity.getBiometricTemplateBean().getAdministrator(); 
        // Value 0 maps to no administrator, 1 to general, and any other value to biometric.
        if (administrator == 0)
        	administratorStr = ResourceManager.getString("BiometricApplication.administrator.no");
        else if (administrator == 1)
        	administratorStr = ResourceManager.getString("BiometricApplication.administrator.general");
		else 
			administratorStr = ResourceManager.getString("BiometricApplication.administrator.biometric");
        
        // A filled slot whose finger byte equals this value is listed as undefined in both the
        // finger and limb columns instead of using the resolved Finger and Limb.
        byte specialFingers = 10;
        byte templateNumber = fingerprintIdentity.getBiometricTemplateBean().getTemplateNumber();
        // Slots 0 to templateNumber minus 1 are checked; only filled slots become rows. A filled
        // slot with a null finger or limb and a finger byte other than 10 is left out; with
        // templateNumber 3 and only slot 1 filled, the table gets one row.
        for (int i = 0; i < templateNumber; i++) {
        	Finger finger = fingerprintIdentity.getFinger(i);
        	Limb limb = fingerprintIdentity.getLimb(i);
            Date ed = fingerprintIdentity.getEnrollDate(i);
            boolean hasFingerPrinted =fingerprintIdentity.getBiometricTemplateBean().isFill(i);
            byte bioFinger = fingerprintIdentity.getBiometricTemplateBean().getFinger(i);
            if (hasFingerPrinted && bioFinger == specialFingers) {
            	BioTableModel bioTM = (BioTableModel) table.getModel();
            	table.getTableHeader().setVisible(true);
            	Object[] row = new Object[bioTM.getColumnCount()];
            	String fingerUndefined = new String(ResourceManager.getString("BiometricApplication.finger.undefined"));
            	row[0] = fingerUndefined;
            	row[1] = fingerUndefined;
                // A missing enrollment date is shown as Date(0), the epoch, so the date column
                // always holds a Date.
                if (ed != null) {
                    row[2] = ed;
                }else {
                    row[2] = new Date(0l);
                }
                ((BioTableModel) table.getModel()).addRow(row);
        	}else if (hasFingerPrinted && finger != null && limb != null) {
                BioTableModel bioTM = (BioTableModel) table.getModel();
                table.getTableHeader().setVisible(true);
                Object[] row = new Object[bioTM.getColumnCount()];
                row[0] = finger;
                row[1] = limb;
                if (ed != null) {
                    row[2] = ed;
                }else {
                    row[2] = new Date(0l);
                }
                ((BioTableModel) table.getModel()).addRow(row);
            }
        }

        JScrollPane scrollTable = new JScrollPane(table);
        scrollTable.setAlignmentX(Component.LEFT_ALIGNMENT);
        // Computed after all rows are added, so the viewport matches the filled table's size.
        table.setPreferredScrollableViewportSize(table.getPreferredSize());
        gc.gridx = 0;
        gc.gridy = 0;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.insets.left = 10;
        AxsLabel nameLabel = new AxsLabel(ResourceManager.getString("Card.tableColumn.technology"));
        nameLabel.setSize(SIZE);
        panel.add(nameLabel, gc);
        gc.gridx++;
        AxsTextField nameCardFormatTxt = new AxsTextField();
        nameCardFormatTxt.setEnabled(false);
        nameCardFormatTxt.setPreferredSize(SIZE);
        nameCardFormatTxt.setText(nameCardFormat);

        // Insert field for the card format name
        panel.add(nameCardFormatTxt, gc);

        // Outside XAM a card-code row is added; in XAM this row and the under-duress row are
        // omitted and the rows below move up.
        if (!GuiUtils.isXAM()) {
	        gc.gridx = 0;
	        gc.gridy++;
	        
	        AxsLabel cardCodeLabel = new AxsLabel(ResourceManager.getString("Card.technologyCode"));
	        panel.add(cardCodeLabel, gc);
	        gc.gridx++;
	        AxsTextField cardCodeTxt = new AxsTextField();
	        cardCodeTxt.setEnabled(false);
	        cardCodeTxt.setPreferredSize(SIZE);
	        cardCodeTxt.setText(cardCode);
	        // Insert field for the card code
	        panel.add(cardCodeTxt, gc);
        }
        
        gc.gridx = 0;
        gc.gridy++;
        AxsLabel noFingerLabel = new AxsLabel(ResourceManager.getString("BiometricApplication.finger.noFinger"));
        panel.add(noFingerLabel, gc);
        gc.gridx++;
        AxsTextField noFingerTxt = new AxsTextField();
        noFingerTxt.setEnabled(false);
        noFingerTxt.setPreferredSize(SIZE);
        noFingerTxt.setText(txtNoFinger);
        panel.add(noFingerTxt, gc);
        
        gc.gridx = 0;
        gc.gridy++;
        AxsLabel administratorLabel = new AxsLabel(ResourceManager.getString("BiometricApplication.finger.administrator"));
        panel.add(administratorLabel, gc);
        gc.gridx++;
        AxsTextField administratorTxt = new AxsTextField();
        administratorTxt.setEnabled(false);
        administratorTxt.setPreferredSize(SIZE);
        administratorTxt.setText(administratorStr);
        panel.add(administratorTxt, gc);
        
        if (!GuiUtils.isXAM()) {
	        gc.gridx = 0;
	        gc.gridy++;
	        AxsLabel UDLabel = new AxsLabel(ResourceManager.getString("BiometricApplication.finger.underDuress"));
	        panel.add(UDLabel, gc);
	        gc.gridx++;
	        AxsCheckBox underDuressCheck = new AxsCheckBox();
	        underDuressCheck.setEnabled(false);
	        underDuressCheck.setSelected(flagUD);
	        panel.add(underDuressCheck, gc);
        }
        // The table goes back to the top row in column 2 and spans every remaining row, sitting
        // beside all the label and value pairs.
        gc.gridx = 2;
        gc.gridy = 0;
        gc.insets.left = 30;
        gc.gridheight = GridBagConstraints.REMAINDER;
        panel.add(scrollTable, gc);

        return panel;
    }
        
    /**
     * Returns null for a null card, a card with id 0, a card of type 9, or when plant settings do
     * not enable templates on the database; otherwise the button's click is handled by
     * UserBiometricsEditorClosure bound to this card. Being static, it needs no editor instance.
     */
    public static AxsButton createButtonTemplateOnDB(final CardBean cb) {    	
    	if (cb == null || cb.getId() == 0 || cb.getCardType() == 9)
    		return null;
    	if (!settings.isBiometricTemplatesOnDb())
    		return null;
    	final AxsButton button = new AxsButton(ResourceManager.getString("menu.item.templateOnDataBase"));
    	button.setPreferredSize(BUTTON_SIZE);
    	button.addActionListener(new UserBiometricsEditorClosure(cb));
    	return button;
    }
    
    /**
     * Runs from the static initializer of settings, so ServiceManager.instance() is used when the
     * class first loads, and the settings are read only once per class load.
     */
    private static PlantSettings getPlantConfiguration() {
        PlantSettings s = new PlantSettings();
        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, s);
        return s;
    }
    
    /**
     * Same exclusions as the database button, except the gate is the templates-on-card setting;
     * clicks go to UserBiometricsEditorClosure2 for this card.
     */
    public static AxsButton createButtonTemplateOnCard(final CardBean cb) {
    	if (cb == null || cb.getId() == 0 || cb.getCardType() == 9) {
    		return null;
    	}else {
    		if (!settings.isBiometricTemplatesOnCard())
    			return null;
    	}
    	final AxsButton button = new AxsButton(ResourceManager.getString("menu.item.templateOnMifare"));
		button.setPreferredSize(BUTTON_SIZE);
		button.addActionListener(new UserBiometricsEditorClosure2(cb));
		return button;
    }
    
    /**
     * Every loaded card gets an entry, even an empty list, which is what lets buildBioPanel show
     * the no-templates message. For each non-null technology, templates are read filtered by its
     * card code, format id and card group 1.
     */
    private void loadBioTemplatesForCards() throws RemoteException {
        final Set userCardsKeySet = userCards.keySet();
        if (!userCardsKeySet.isEmpty());
        for (Integer keys : (Set<Integer>) userCardsKeySet) {
            Object key = keys;
            CardBean  cb = (CardBean) userCards.get(key);
            CardTechnology[] technologies = cb.getTechnologies();
            Collection fpIdentityForCard = new ArrayList();
            for(int i = 0;i<technologies.length;i++){
                CardTechnology ct = technologies[i];
                if (ct != null){
                    //get Templates for card
                    BiometricTemplateFilter filter = new BiometricTemplateFilter();
                    filter.setCardCode(ct.getCode());
                    filter.setFormatId(ct.getCardFormatId());
                    filter.setCardGroup((byte) 1);
                    Collection templates = (Collection) ServiceManager.instance().readBean((short) 95, filter);
                    if (!templates.isEmpty()) {
                        Iterator iteratorTemplates = templates.iterator();
                        while (iteratorTemplates.hasNext()) {
                            ExtBiometricTemplateBean biometrictemplete = (ExtBiometricTemplateBean) iteratorTemplates.next();
                            // Looked up per template, but the cache means each format id is read
                            // from the server at most once.
                            CardFormatBean cardFormatBean =  getCardFormatBean(ct.getCardFormatId());
                            FingerprintExtendedIdentity fpIdentity = new FingerprintExtendedIdentity(biometrictemplete, cardFormatBean, cb, ct);
                            fpIdentityForCard.add(fpIdentity);
                        }
                    }
                }
            }
            bioTemplatesForCards.put(cb, fpIdentityForCard);
        }
    }
    
    /**
     * Cards are keyed by the id of their inner bean; a null or empty id array leaves userCards
     * empty, which produces the no-card label.
     */
    private void loadUserCardsAndFormats() throws RemoteException{
        int[] cardsIds = ((SystemUserBean) getBean()).getUserCards();
        if (cardsIds != null && cardsIds.length > 0) {
            IdFilter idFilter = new IdFilter(cardsIds); 
            Collection readBean = (Collection) ServiceManager.instance().readBean((short) 47, idFilter);

            for (CardBean cb : (Collection<CardBean>) readBean) {
                userCards.put(cb.getBean().getId(), cb);
            }
        } 
    }
    
    /**
     * Preloads the format of each non-null technology of one card into the shared cache, reading a
     * format only when its id is not yet present.
     */
    private void loadCardFormats(CardBean cardBean) throws RemoteException {
        CardTechnology[] technologies = cardBean.getTechnologies();
        for(int i = 0;i<technologies.length;i++){
            CardTechnology ct = technologies[i];
            if (ct != null && !cardFormats.containsKey(ct.getCardFormatId())) {
                CardFormatBean cardFormatBean = (CardFormatBean) ServiceManager.instance().readBean(ct.getCardFormatId(), (short) 14);
                cardFormats.put(ct.getCardFormatId(), cardFormatBean);
            }
        }        
    }

    /**
     * Reads a format only on a cache miss; a null result is stored as well, and because
     * containsKey then finds it, that id is not read again.
     */
    private CardFormatBean getCardFormatBean(int cardFormatID) throws RemoteException {
        if (!cardFormats.containsKey(cardFormatID)) {
            CardFormatBean cardFormatBean = (CardFormatBean) ServiceManager.instance().readBean(cardFormatID, (short) 14);
            cardFormats.put(cardFormatID, cardFormatBean);
        }
        return (CardFormatBean)cardFormats.get(cardFormatID);
    }
    
    /**
     * Unregisters before the superclass teardown so no further change events reach this editor.
     */
    public void destroy() {
        unregister(this);
        super.destroy();
    }

    public void arm() {
        super.arm();
    }

    /**
     * The panel's enabled state is set first, and arm is called only when the editor becomes
     * editable.
     */
    public void setReadOnly(boolean readOnly) {
        setEnabled(!readOnly);
        if (readOnly == false) {
            arm();
        }
        super.setReadOnly(readOnly);
    }

    /**
     * Only the outer panel changes state; the child fields keep their own settings.
     */
    public void setEnabled(boolean right) {
        panel.setEnabled(right);
    }

    public JComponent getComponentEditor() {
        return panel;
    }

    /**
     * Any table model change marks the property as changed.
     */
    public void tableChanged(TableModelEvent e) {
        setPropertyChanged(true);
    }
    
    /**
     * The ids come out in HashMap key order, not the order stored in the user bean; cards 12 and 5
     * produce an array of two ids in whichever order the map iterates them.
     */
    public Object getValue() {
        Set keys = userCards.keySet();
        Iterator iterator = keys.iterator();
        int[] cardsIds = new int[keys.size()];
        int i = 0;
        while (iterator.hasNext()) {
            cardsIds[i] = (Integer) iterator.next();
            i++;
        }
        return cardsIds;
    }

    /**
     * Content comes from getBean during build and refreshEditor, so the passed value is ignored.
     */
    public void setValue(Object value) {
        // not used
    }

    /**
     * Reacts only to the bean types read in loadBioTemplatesForCards and loadUserCardsAndFormats;
     * the null check matters because loading casts getBean to SystemUserBean and reads its card
     * ids.
     */
    public void objectChanged(ObjectChangeEvent oce) {
        if (oce.getBeanType() == 95 || oce.getBeanType() == 47) {
            if (this.getBean() != null)
                refreshEditor();
        }
    }

    /**
     * Contributes no printable text for this property.
     */
    public String print(ExtCoreBean bean, Object value) {
        return "";
    }
}
