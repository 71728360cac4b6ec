/*
 * Builds a user search filter from a length-limited text field, an optional user-type combo and a
 * radio group whose action commands encode the field to search on. All three constructors wire the
 * same components in the same order. They differ only in whether the combo is enabled, whether it
 * exists at all, and whether the society button joins the group. The listener objects created in
 * the constructors receive this panel and reach its text field and combo through the two static
 * accessors at the bottom. Callers read the filter back through getUser or getText,
 * getSelectedOption and getUserType, and react to Enter in the text field through
 * setDefaultActionListener.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.CopyCutTextFieldPasteMenu;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Pannello di ricerca utente: campo di testo libero, combo del tipo utente e scelta del campo
 * su cui cercare (cognome, nome, società).
 * 
 * 1)Primo costruttore, senza parametri: combo presente ma disabilitata, tutte e tre le opzioni.
 * 
 * 2)Secondo costruttore, con 1 parametro: combo abilitata; se il parametro è "true" l'opzione società non viene aggiunta.
 * 
 * 3)Terzo costruttore, con 2 parametri: come il secondo; se il secondo parametro è "true" la combo non viene creata
 * e si usa solo il campo di testo.
 */
public class AnotherUserTinyPanel extends TinyPanel {
   private static final long serialVersionUID = 100768793877720926L;
   /**
    * Search text; each constructor replaces its document with a LimitedTextDocument capped at 2000
    * characters, so anything tied to the document must be attached after that replacement.
    */
   private JTextField userField;
   /**
    * Stays null when the third constructor is called with hideCombo true; getUserType then returns
    * 0.
    */
   private JComboBox combo;
   /**
    * Radio group whose selected button's action command getSelectedOption parses; surname is
    * preselected in every constructor, so a selection exists from the start.
    */
   private ButtonGroup bg;
   private MouseListener textFieldMouseListener;

   public AnotherUserTinyPanel() throws RightException {
      setTitle("TinyPanel.user");
      // Prepends the 'any' dummy item to the user types; an empty result aborts construction with
      // RightException before any component is created.
      IdItem[] items = GuiUtils.addFirstOption(GuiUtils.getUserTypes(), GuiUtils.getAnyDummyItem());
      if (items.length == 0) {
         throw new RightException();
      }
      textFieldMouseListener = new CopyCutTextFieldPasteMenu();

      userField = TinyPanelFactory.createSearchTextField();

      userField.addMouseListener(textFieldMouseListener);
      // Replacing the document here is why the document listener is added only at the end through
      // getDocument(); a listener added earlier would stay on the discarded document.
      userField.setDocument(new LimitedTextDocument(2000));
      userField.addKeyListener(new AnotherUserTinyPanelClosure(this));

      combo = TinyPanelFactory.createCombo();
      combo.setModel(new DefaultComboBoxModel(items));
      combo.setRenderer(new IdItemComboRenderer());
      // Disabled in this variant, so the user cannot move the selection off the first, 'any', item
      // that DefaultComboBoxModel selects.
      combo.setEnabled(false);

      JRadioButton surnameButton = TinyPanelFactory.createRadioButton();
      surnameButton.setText(ResourceManager.getString("User.surname"));
      surnameButton.setSelected(true);
      // Action commands carry the option as text: surname stores "2", firstname "5" and society
      // "8". getSelectedOption parses them back, so the default surname selection yields (byte) 2.
      surnameButton.setActionCommand(String.valueOf(2));
      JRadioButton firstnameButton = TinyPanelFactory.createRadioButton();
      firstnameButton.setText(ResourceManager.getString("User.firstname"));
      firstnameButton.setActionCommand(String.valueOf(5));

      JRadioButton societyButton = TinyPanelFactory.createRadioButton();
      societyButton.setText(ResourceManager.getString("Visitor.society"));
      societyButton.setActionCommand(String.valueOf(8));
      bg = new ButtonGroup();
      bg.add(surnameButton);
      bg.add(firstnameButton);
      bg.add(societyButton);

      // The constraints object is shared and mutated in place: the text field goes on row 0 and
      // fills horizontally, gridy++ then puts the combo on row 1, and addButtons receives the same
      // object in that state.
      getConstraints().gridx = 0;
      getConstraints().gridy = 0;
      getConstraints().weightx = 1.0;
      getConstraints().fill = GridBagConstraints.HORIZONTAL;
      add(userField, getConstraints());

      getConstraints().gridy++;
      add(combo, getConstraints());

      GuiUtils.addButtons(this, bg, getConstraints());

      combo.addActionListener(new AnotherUserTinyPanelClosure2(this, surnameButton));

      userField.getDocument().addDocumentListener(new AnotherUserTinyPanelClosure3(this));
   }

   public AnotherUserTinyPanel(boolean excludeSociety) throws RightException {
      setTitle("TinyPanel.user");
      IdItem[] items = GuiUtils.addFirstOption(GuiUtils.getUserTypes(), GuiUtils.getAnyDummyItem());
      if (items.length == 0) {
         throw new RightException();
      }
      textFieldMouseListener = new CopyCutTextFieldPasteMenu();

      userField = TinyPanelFactory.createSearchTextField();

      userField.addMouseListener(textFieldMouseListener);
      userField.setDocument(new LimitedTextDocument(2000));
      userField.addKeyListener(new AnotherUserTinyPanelClosure4(this));

      combo = TinyPanelFactory.createCombo();
      combo.setModel(new DefaultComboBoxModel(items));
      combo.setRenderer(new IdItemComboRenderer());
      combo.setEnabled(true);

      JRadioButton surnameButton = TinyPanelFactory.createRadioButton();
      surnameButton.setText(ResourceManager.getString("User.surname"));
      surnameButton.setSelected(true);
      surnameButton.setActionCommand(String.valueOf(2));
      JRadioButton firstnameButton = TinyPanelFactory.createRadioButton();
      firstnameButton.setText(ResourceManager.getString("User.firstname"));
      firstnameButton.setActionCommand(String.valueOf(5));

      JRadioButton societyButton = TinyPanelFactory.createRadioButton();
      societyButton.setText(ResourceManager.getString("Visitor.society"));
      societyButton.setActionCommand(String.valueOf(8));
      bg = new ButtonGroup();
      bg.add(surnameButton);
      bg.add(firstnameButton);
      // With excludeSociety true the society button is still built but left out of the group, so
      // the group handed to addButtons holds only surname and firstname.
      if (!excludeSociety) {
         bg.add(societyButton);
      }

      getConstraints().gridx = 0;
      getConstraints().gridy = 0;
      getConstraints().weightx = 1.0;
      getConstraints().fill = GridBagConstraints.HORIZONTAL;
      add(userField, getConstraints());

      getConstraints().gridy++;
      add(combo, getConstraints());

      GuiUtils.addButtons(this, bg, getConstraints());

      combo.addActionListener(new AnotherUserTinyPanelClosure5(this, surnameButton));

      userField.getDocument().addDocumentListener(new AnotherUserTinyPanelClosure6(this));
   }

   public AnotherUserTinyPanel(boolean excludeSociety, boolean hideCombo) throws RightException {
      setTitle("TinyPanel.user");
      IdItem[] items = GuiUtils.addFirstOption(GuiUtils.getUserTypes(), GuiUtils.getAnyDummyItem());
      if (items.length == 0) {
         throw new RightException();
      }
      textFieldMouseListener = new CopyCutTextFieldPasteMenu();

      userField = TinyPanelFactory.createSearchTextField();

      userField.addMouseListener(textFieldMouseListener);
      userField.setDocument(new LimitedTextDocument(2000));
      userField.addKeyListener(new AnotherUserTinyPanelClosure7(this));

      // With hideCombo true the combo field stays null. Further down it is neither added to the
      // layout nor given its listener, and the text field's document listener is skipped as well.
      if (!hideCombo) {
         combo = TinyPanelFactory.createCombo();
         combo.setModel(new DefaultComboBoxModel(items));
         combo.setRenderer(new IdItemComboRenderer());
         combo.setEnabled(true);
      }

      JRadioButton surnameButton = TinyPanelFactory.createRadioButton();
      surnameButton.setText(ResourceManager.getString("User.surname"));
      surnameButton.setSelected(true);
      surnameButton.setActionCommand(String.valueOf(2));
      JRadioButton firstnameButton = TinyPanelFactory.createRadioButton();
      firstnameButton.setText(ResourceManager.getString("User.firstname"));
      firstnameButton.setActionCommand(String.valueOf(5));

      JRadioButton societyButton = TinyPanelFactory.createRadioButton();
      societyButton.setText(ResourceManager.getString("Visitor.society"));
      societyButton.setActionCommand(String.valueOf(8));
      bg = new ButtonGroup();
      bg.add(surnameButton);
      bg.add(firstnameButton);
      if (!excludeSociety) {
         bg.add(societyButton);
      }

      getConstraints().gridx = 0;
      getConstraints().gridy = 0;
      getConstraints().weightx = 1.0;
      getConstraints().fill = GridBagConstraints.HORIZONTAL;
      add(userField, getConstraints());

      // gridy is advanced even when the combo is hidden, so the constraints handed to addButtons
      // hold row 1 in both cases.
      getConstraints().gridy++;
      if (!hideCombo) {
         add(combo, getConstraints());
      }
      GuiUtils.addButtons(this, bg, getConstraints());

      if (!hideCombo) {
         combo.addActionListener(new AnotherUserTinyPanelClosure8(this, surnameButton));

         userField.getDocument().addDocumentListener(new AnotherUserTinyPanelClosure9(this));
      }
   }

   /**
    * Trimmed, so a field holding only spaces gives an empty string; getText returns the same
    * value.
    */
   public String getUser() {
      return userField.getText().trim();
   }

   /**
    * Parses the selected button's action command; for example, with firstname selected it returns
    * 5.
    */
   public byte getSelectedOption() {
      return Byte.parseByte(bg.getSelection().getActionCommand());
   }

   public ButtonGroup getButtonGroup() {
      return bg;
   }

   /**
    * The selected IdItem's id is cast to short, keeping only its low 16 bits.
    */
   public short getUserType() {
      try {
         return (short) ((IdItem) combo.getSelectedItem()).getId();
      } catch (NullPointerException npe) {
         // the combo was not created or has no selected value
         return 0;

      }
   }

   /**
    * Nothing to reload: the user types are read only once, in the constructor.
    */
   public void refresh() {
   }

   /**
    * Registered on the text field, so the listener fires when Enter is pressed there;
    * removeDefaultActionListener undoes exactly this registration.
    */
   public void setDefaultActionListener(ActionListener listener) {
      userField.addActionListener(listener);
   }

   public void removeDefaultActionListener(ActionListener listener) {
      userField.removeActionListener(listener);
   }

   /**
    * restituisce il testo presente nella clipboard di sistema, stringa vuota se non c'è testo. In poche parole non ritorna mai null
    * 
    */
   public String getClipboardContents() {
      String result = "";
      // A null clipboard or one without string data leaves result at the empty string, and both
      // caught exceptions leave it there too.
      Transferable contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
      boolean hasTransferableText = (contents != null) && contents.isDataFlavorSupported(DataFlavor.stringFlavor);
      if (hasTransferableText) {
         try {
            result = (String) contents.getTransferData(DataFlavor.stringFlavor);
         } catch (UnsupportedFlavorException ex) {
            // highly unlikely since we are using a standard DataFlavor
         } catch (IOException ex) {
         }
      }
      return result;
   }

   public String getText() {
      return userField.getText().trim();
   }

   /**
    * Static accessors that let the listener objects built in the constructors read this panel's
    * private text field and combo.
    */
   static JTextField access$000(AnotherUserTinyPanel panel) {
      return panel.userField;
   }

   static JComboBox access$100(AnotherUserTinyPanel panel) {
      return panel.combo;
   }
}
