package axs.gui.bean.editors.varied;

import axs.db.types.CardTechnology;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.CardTypeComboEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.varied.CardReaderListener;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.util.StringUtils;
import axs.util.TextUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.data.CardReaderEvent;
import axs.wsm.descriptor.CardFormatDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.log4j.Logger;

/**
 * Editor of card technologies. Technology consists in connection between the card 
 * format and the card code.
 *
 */
@ SuppressWarnings(value={ "unchecked" })
public class CardTechnologiesEditor extends PropertyEditor
  implements ItemListener, ActionListener, DocumentListener, CardReaderListener {
  private JTabbedPane tabPane;
  private Object[] cardFormatIds;
  private TechnoPanel[] technoPanels;
  private final org.apache.log4j.Logger logger = GuiLogger.getLogger(getClass());

//-----------------------
//Infrastructure methods
//-----------------------
  
  @Override
  public void build() {
    super.build();
    // Read the card formats
    cardFormatIds = new Object[0];    
    try { // Get available card formats
      cardFormatIds = ServiceManager.instance().readDescriptor((short) 14).toArray();
    }
    catch (RemoteException e) {
      GuiLogger.printEx(e);
    }
    
    tabPane = new JTabbedPane();
    tabPane.setPreferredSize(new Dimension(600, 200));
    int technologiesNumber = getTechnologiesNumber();
    technoPanels = new TechnoPanel[technologiesNumber];
    for(int i = 0; i < technologiesNumber; i++) {
      technoPanels[i] = new TechnoPanel(this);
      tabPane.addTab(ResourceManager.getString("Card.technology") + " " + (i + 1), technoPanels[i]);
    }
  }  
  
  /**
   * Return the number of technologies supported by current bean.
   * @return number of technologies.
   */
  private int getTechnologiesNumber() {
    return getBean() != null ? ((CardBean) getBean()).getMaxSupportedTechnologies() : 3;
  }
  
  /**
   * Set the arm zone.
   */
  @Override
  public void arm() {
    if(!isArmed()) {
      // Event arm
      GuiManager.getCardReadersManager().addCardReaderListener(this);
      for(int i = 0; i < technoPanels.length; i++) {
        technoPanels[i].check.addItemListener(this);
        technoPanels[i].check.addItemListener(technoPanels[i]);
        technoPanels[i].combo.addActionListener(this);
        technoPanels[i].code.getDocument().addDocumentListener(this);
        technoPanels[i].edition.getDocument().addDocumentListener(this);
        if(technoPanels[i].externalCode != null)
          technoPanels[i].externalCode.getDocument().addDocumentListener(this);
      }
    }
    super.arm();
  }
  
  /**
   * Remove the listeners added in arm().
   */
  @Override
  public void destroy() {
    if(isArmed()) {
      // Event unarm
      GuiManager.getCardReadersManager().removeCardReaderListener(this);
      for(int i = 0; i < technoPanels.length; i++) {
        technoPanels[i].check.removeItemListener(this);
        technoPanels[i].check.removeItemListener(technoPanels[i]);
        technoPanels[i].combo.removeActionListener(this);
        technoPanels[i].code.getDocument().removeDocumentListener(this);
        technoPanels[i].edition.getDocument().removeDocumentListener(this);
        if(technoPanels[i].externalCode != null)
          technoPanels[i].externalCode.getDocument().removeDocumentListener(this);
      }
    }
    super.destroy();
  }
  
  /**
   * Set whether the component have to be readonly, without label.
   * @param b true to set read only
   */
  @ Override
  public void setReadOnly(boolean b) {
    // Make sure the component and all subcomponents are not enabled during read only
    setEnabled(!b);
    if(!isReadOnly()) // property not yet in read only mode de facto
      arm(); // Add specific listeners (readers manager, document listener etc.)
    super.setReadOnly(b);
  }
    
  /**
   * {@inheritDoc}
   */
  @Override
  public void setEnabled(boolean b) {
    for(int i = 0; i < technoPanels.length; i++)
      technoPanels[i].setEnabled(b);
  }
  
  /**
   * Set enable status for the technology n.
   * @param b true to set enable
   * @param n technology
   */
  public void setEnabled(boolean b, int n) {
    if(n < technoPanels.length)
      technoPanels[n].setEnabled(b);
  }
  
  /**
   * Set the nth technology checked and the format specified.
   * @param b true to set selected
   * @param n technology
   * @param format format
   */
  public void setChecked(boolean b, int n, Object format) {
    if(n < technoPanels.length) {
      technoPanels[n].check.setSelected(b);
      technoPanels[n].combo.setSelectedItem(format);
    }
  }
  
  @Override
  public JComponent getComponentEditor() {
    return tabPane;
  }
  
  /**
   * {@inheritDoc} 
   * Operate a selected or defined card format choice of a valid technology .
   */
  @Override
  public boolean checkValidity() throws FormException {
    boolean valid = true;
    for(int i = 0; i < technoPanels.length; i++) {
      // The tab is checked?
      if(technoPanels[i].check.isSelected()) {
        CardTypeComboEditor ctce = (CardTypeComboEditor) getEditor("cardType");
        // The card format is selected?
        if(technoPanels[i].combo.getSelectedItem() == null && !GuiUtils.isAutoCardCreationPolicyEnabled(ctce.getSelectedId())) {
          tabPane.setSelectedIndex(i);
          throw new FormException("FormException.invalidCardFormat");
        }
      }
    }
    return valid;
  }
  
//------------------
//Listeners methods
//------------------
  /**
   * Inherited from ItemListener.<br>
   * Notify the property edition in progress.
   */
  @ Override
  public void itemStateChanged(ItemEvent e) {
    // Set the property changed
    setPropertyChanged(true);
  }
  
  /**
   * Inherited from ActionListener.<br>
   * Notify the property edition in progress.
   */
  @ Override
  public void actionPerformed(ActionEvent e) {
    // Set the property changed
    setPropertyChanged(true);
  }
  
  /**
   * Inherited from <code>DocumentListener</code>.<br>
   * Notify the property edition in progress.
   */
  @ Override
  public void changedUpdate(DocumentEvent e) {
    // Set the property changed
    setPropertyChanged(true);
  }
  
  /**
   * Inherited from <code>DocumentListener</code>.<br>
   * Notify the property edition in progress.
   */
  @ Override
  public void insertUpdate(DocumentEvent e) {
    // Set the property changed
    setPropertyChanged(true);
  }
  
  /**
   * Inherited from <code>DocumentListener</code>.<br>
   * Notify the property edition in progress.
   */
  @ Override
  public void removeUpdate(DocumentEvent e) {
    // Set the property changed
    setPropertyChanged(true);
  }
  
  /**
   * Automatically generate a single card code.
   * @see TechnoPanel#automatedCardCode()
   */
  public void automatedCardCode() {
    for(int i = 0; i < technoPanels.length; i++)
      technoPanels[i].automatedCardCode();
  }
  
  /**
   * Automatically generate the code of the card for a specific technology.
   * @param technology number of the technology for which we try to generate a card code.
   */
  public void automatedCardCode(int technology) {
    if(technology < technoPanels.length)
      technoPanels[technology].automatedCardCode();
  }
  
  /**
   * Return plate length contained in optional parameter of the card format, otherwise
   * returns null.
   * @return plate length in case of success; otherwise null.
   */
  public CardFormatDescriptor checkPlateLength() {
    for(int tab = 0; tab < technoPanels.length; tab++) {
      // At this point, all card formats are valid
      CardFormatDescriptor descriptor = technoPanels[tab].getDescriptor();
      if(descriptor != null)
        return descriptor;
    }
    return null;
  }
  
  /**
   * {@inheritDoc} 
   * Return an array of <code>CardTechnology</code> object corresponding to each displayed tabs.
   */
  @ Override
  public Object getValue() {
    CardTechnology[] value = new CardTechnology[getTechnologiesNumber()];
    // Return the entire card formatId
    for(int i = 0; i < technoPanels.length; i++) { // For each Technology Panel displayed
      if(technoPanels[i].check.isSelected()) {
        if(technoPanels[i].combo.getSelectedIndex() == -1
           && GuiUtils.isAutoCardCreationPolicyEnabled(((CardBean) getBean()).getCardType())) {
          // Automatic generation
        	value[i] = new CardTechnology();
        }
        else {
          value[i] = new CardTechnology();
          int cardFormatId = ((Descriptor) technoPanels[i].combo.getSelectedItem()).getId();
          value[i].setCardFormatId(cardFormatId);
          String code = technoPanels[i].code.getText();
          value[i].setCode(code);
          String edt = technoPanels[i].edition.getText();
          if(edt.length() > 0)
            value[i].setEdition((byte) TextUtils.unpadValue(edt, '0', 0));
          if(technoPanels[i].externalCode != null)
            value[i].setExternalCode(technoPanels[i].externalCode.getText());
        }
      }
      else
        value[i] = null; 
    }
    return value;
  }
  
  @ Override
  public void setValue(Object oVal) {
    CardTechnology technology = null;
    Object[] objectArray = (Object[]) oVal;
    CardTechnology[] value = (CardTechnology[]) objectArray;
    for(int i = 0; i < technoPanels.length; i++) {
      // Display fields only if there is any associated technology for this CardBean
      technology = i >= value.length ? null : (CardTechnology) value[i];
      if(technology != null) {
        technoPanels[i].check.setSelected(true);
        // Set the card format specified by technology
        int cardFormatId = technology.getCardFormatId();
        technoPanels[i].combo.setEnabled(!isReadOnly());
        technoPanels[i].combo.setSelectedItem(GuiUtils.findId(technoPanels[i].combo, cardFormatId));
        // Card code
        String code = technology.getCode();
        technoPanels[i].code.setEnabled(isReadOnly() ? false : technoPanels[i].editCode); // Depends on defined policies
        technoPanels[i].code.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
        technoPanels[i].code.setText(code);
        // Edition
        byte edt = technology.getEdition();
        technoPanels[i].edition.setEnabled(!isReadOnly());
        technoPanels[i].edition.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
        technoPanels[i].edition.setText(TextUtils.padValue(edt, technoPanels[i].edition.getCyphers(), '0'));
        // External code
        if(technoPanels[i].externalCode != null) {
          technoPanels[i].externalCode.setEnabled(!isReadOnly());
          technoPanels[i].externalCode.setText(technology.getExternalCode()); 
        }
      }
      else { // No technology associated with this card
        technoPanels[i].check.setSelected(false);
        technoPanels[i].combo.setEnabled(false);
        technoPanels[i].combo.setSelectedIndex(-1);
        technoPanels[i].code.setEnabled(false);
        technoPanels[i].edition.setEnabled(false);
        if(technoPanels[i].externalCode != null)
          technoPanels[i].externalCode.setEnabled(false);
      }    
    }
  }
  
//---------------------------------------------
//Inherited from the card readers events class
//---------------------------------------------
  /**
   * Inherited from <code>CardReaderListener</code>.<br>
   * Check the signals and operate.
   * In the case where the display of format and code are no longer enabled after 
   * selecting a preselection in the combo box, place the code card.
   */
  @Override
  public void onCardReadEvent(CardReaderEvent event) { 
    if(!tabPane.isShowing())
      return;
    
    String cardCode = event.getCardCode();
    // Check that there is not a badge
    if(event.getCardBean() != null || StringUtils.isEmptyString(cardCode))
      return;
    // Check the card format / card code where the focus is
    boolean focus = false;    
    int formatId = event.getCardFormat().getId();
    for(int i = 0; i < technoPanels.length; i++) {
      if(technoPanels[i].code.hasFocus()) {
        focus = true;
        if(technoPanels[i].combo.getSelectedItem() == null) { // No format predefined
          // Set the format code card
          technoPanels[i].combo.setSelectedItem(GuiUtils.findId(technoPanels[i].combo, formatId));
          // Place the card code
        	technoPanels[i].code.setText(cardCode);
        }
          else if(((Descriptor) technoPanels[i].combo.getSelectedItem()) .getId() == formatId) 
          // Update only if the preselected card format matches
          // Place the card code 
        	technoPanels[i].code.setText(cardCode);
        else // Warn if the format preset is false
          // Dialog . Error . Wrong card format;
          AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.wrongCardFormat"));
        break;
      }
    }
    if(!focus)
      // Dialog . Info . Card code not focused;
      AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.cardCodeNotFocused"));
  }

  static Object[] access$200(CardTechnologiesEditor editor) {
    return editor.cardFormatIds;
  }

  static Logger access$300(CardTechnologiesEditor editor) {
    return editor.logger;
  }

  static PropertyEditor access$400(CardTechnologiesEditor editor, String name) {
    return editor.getEditor(name);
  }

  static PropertyEditor access$500(CardTechnologiesEditor editor, String name) {
    return editor.getEditor(name);
  }
  
}
