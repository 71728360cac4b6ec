/*
 * Edits a fixed set of four visitor documents, one row each with a type text field, an expiration
 * date picker and an image button. build creates the rows and listeners, setValue loads an array
 * of four documents and records each loaded date, and getValue turns every row with a non-blank
 * type back into a Document. checkValidity compares the picked dates with those recorded dates.
 * arm adds the change listeners and destroy removes them, and destroy also disposes any scanner
 * dialog. Static access methods give other classes of the package the private scanner dialog,
 * error reporting and button enabling.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.scanner.ScannerImageDialog;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.Pickers;
import axs.gui.util.ThreeTen;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.Document;

import com.github.lgooddatepicker.components.DatePicker;
import com.github.lgooddatepicker.optionalusertools.DateChangeListener;
import com.github.lgooddatepicker.zinternaltools.DateChangeEvent;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

import java.time.LocalDate;

/**
 * Отображение и редактирование документов посетителей: для каждого документа строка с типом,
 * датой окончания действия и кнопкой изображения, размещённая при помощи GridBagLayout.
 */
public class VisitorDocumentsEditor extends PropertyEditor {

  private static final int TEXT_LIMIT = 50; //Лимит на количество символов поля ввода документа

  private JPanel panel;

  // Поля для хранения связанных друг с другом данных по работе с документами посетителей
  private JTextField[] documentTypes;
  private DatePicker[] documentExpirations;
  private DocumentImageButton[] documentImages;
  /**
   * Expiration dates as loaded by setValue, used by checkValidity to tell unchanged dates from new
   * ones.
   */
  private LocalDate[] lastDates;

  private DocumentListener documentListener;
  private DateChangeListener dateChangeListener;

  /**
   * Set only through access$002; destroy disposes it and resets it to null.
   */
  private ScannerImageDialog scannerDialog;

  @Override
  public void build() {
    super.build();
    // Слушатели изменений полей ввода.
    documentListener = new VisitorDocumentsEditorClosure(this);
    dateChangeListener = new DateChangeListener() {
      public void dateChanged(DateChangeEvent e) {
        setPropertyChanged(true);
      }
    };
    // Every array holds four entries, one per row, and all loops below assume that count.
    documentTypes = new JTextField[4];
    documentExpirations = new DatePicker[4];
    documentImages = new DocumentImageButton[4];
    lastDates = new LocalDate[4];

    Dimension firstSize = new Dimension(250, 25);
    Dimension secondSize = new Dimension(160, 25);
    panel = new JPanel(new GridBagLayout());
    GridBagConstraints g = new GridBagConstraints();
    g.insets.top = 1;
    g.insets.left = 0;
    g.insets.bottom = 1;
    g.insets.right = 0;
    // Row i goes to gridy i with columns 0 to 3: type field, label, date picker, button;
    // insets.left is reset at the start of each row because columns 1 to 3 change it.
    for (int i = 0; i < 4; i++) {
      g.insets.left = 0;
      g.gridy = i;

      JTextField type = new JTextField();
      type.setPreferredSize(firstSize);
      type.setDocument(new LimitedTextDocument(TEXT_LIMIT));
      documentTypes[i] = type;
      g.gridx = 0;
      panel.add(type, g);

      JLabel text = new JLabel(ResourceManager.getString("Visitor.documentExpiration"));
      g.gridx = 1;
      g.insets.left = 10;
      panel.add(text, g);

      DatePicker expiration = Pickers.newDatePicker(true);
      expiration.setPreferredSize(secondSize);
      documentExpirations[i] = expiration;
      g.gridx = 2;
      g.insets.left = 5;
      panel.add(expiration, g);

      DocumentImageButton button = new DocumentImageButton(this);
      documentImages[i] = button;
      g.gridx = 3;
      g.insets.left = 10;
      panel.add(button, g);
    }
  }

  public JComponent getComponentEditor() {
    return panel;
  }

  public Object getValue() {
    // A row with a blank or whitespace-only type yields null even if it has a date or an image;
    // the type is stored trimmed.
    Document[] result = new Document[4];
    for (int i = 0; i < 4; i++) {
      String type = documentTypes[i].getText().trim();
      if(!type.isEmpty()) {
        result[i] = new Document();
        result[i].setType(type);
        result[i].setExpiration(ThreeTen.toStartOfDay(documentExpirations[i].getDate()));
        result[i].setImageId(documentImages[i].getImageId());
      } else {
        result[i] = null;
      }
    }
    return result;
  }

  public void setValue(Object value) {
    // Expects at least four entries; a null entry clears its row and sets image id 0.
    Document[] documents = (Document[])value;
    for (int i = 0; i < 4; i++) {
      Document document = documents[i];
      documentTypes[i].setText(document == null ? "" : document.getType());
      documentExpirations[i].setDate(document == null ? null : ThreeTen.toLocalDate(document.getExpiration()));
      documentImages[i].setImageId(document == null ? 0 : document.getImageId());
      // Reads the date back from the picker, so the recorded value is exactly what the picker
      // holds.
      lastDates[i] = documentExpirations[i].getDate();
    }
  }

  public void setReadOnly(boolean readOnly) {
    setEnabled(!readOnly);
    if (!readOnly) arm();
    super.setReadOnly(readOnly);
  }

  public void setEnabled(boolean enabled) {
    // Covers all three controls per row, while setButtonsEnabled below touches only the image
    // buttons.
    for (int i = 0; i < 4; i++) {
      documentTypes[i].setEnabled(enabled);
      documentExpirations[i].setEnabled(enabled);
      documentImages[i].setEnabled(enabled);
    }
  }

  private void setButtonsEnabled(boolean enabled) {
    for (int i = 0; i < 4; i++) {
      documentImages[i].setEnabled(enabled);
    }
  }

  public boolean checkValidity() throws FormException {
    // Only a date that differs from the loaded one is checked: a loaded date of yesterday left as
    // is passes, while newly picking yesterday throws with row number i+1; today passes because
    // isBefore is strict.
    LocalDate now = LocalDate.now(ThreeTen.clock());
    for (int i = 0; i < 4; i++) {
      LocalDate newDate = documentExpirations[i].getDate();
      if (newDate != null && (lastDates[i] == null || !lastDates[i].equals(newDate)) && newDate.isBefore(now)) {
        throw new FormException("FormException.dateIsPasted", new Object[] {new Integer(i+1)});
      }
    }
    return true;
  }

  public void arm() {
    // The armed check keeps listeners from being added twice; the text fields report through their
    // document and the pickers through dateChangeListener.
    if (!isArmed()) {
      for (int i = 0; i < 4; i++) {
        documentTypes[i].getDocument().addDocumentListener(documentListener);
        documentExpirations[i].addDateChangeListener(dateChangeListener);
      }
    }
    super.arm();
  }

  public void destroy() {
    if (isArmed()) {
      for (int i = 0; i < 4; i++) {
        documentTypes[i].getDocument().removeDocumentListener(documentListener);
        documentExpirations[i].removeDateChangeListener(dateChangeListener);
      }
    }
    // The dialog is disposed whether or not the editor was armed.
    if (scannerDialog != null) {
      scannerDialog.destroy();
      scannerDialog = null;
    }
    super.destroy();
  }

  /**
   * These static methods let classes in the package read or set the scanner dialog, report save
   * and load errors, and toggle the image buttons; access$002 returns the dialog it stored.
   */
  static ScannerImageDialog access$000(VisitorDocumentsEditor editor) {
    return editor.scannerDialog;
  }

  static void access$100(VisitorDocumentsEditor editor, Throwable e, short s) {
    editor.errorSaving(e, s);
  }

  static void access$200(VisitorDocumentsEditor editor, boolean enabled) {
    editor.setButtonsEnabled(enabled);
  }

  static ScannerImageDialog access$002(VisitorDocumentsEditor editor, ScannerImageDialog scannerDialog) {
    editor.scannerDialog = scannerDialog;
    return scannerDialog;
  }

  static void access$300(VisitorDocumentsEditor editor, short s, Throwable e) {
    editor.errorLoading(s, e);
  }
}
