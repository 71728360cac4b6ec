/*
 * Swing editor for a settings object that holds two URLs and two boolean flags, shown as a toggle
 * panel with two URL text fields and two checkboxes. setValue copies the settings object into the
 * widgets, getValue builds a new settings object from them, and print renders a read-only text
 * form. Edits are detected by listeners that arm registers and destroy removes, and every document
 * or checkbox event marks the property as changed. setReadOnly enables the widgets and arms the
 * listeners only in editable mode. Validity requires both URL fields to pass their own check.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.exceptions.FormException;
import axs.object.beans.ExternalServerSettings;
import axs.wsm.beans.ExtCoreBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ExternalServerSettingsEditor extends PanelToggleButtonEditor implements ActionListener, DocumentListener {
  
  ExternalServerUrlTextField externalServerUrlEditor;
  ExternalServerUrlTextField sendTransactionUrlEditor;
  JCheckBox externalServerSendUserInfo;
  JCheckBox sendTransactionSendUserInfo;

  @Override
  public void createTogglePanel() {
    // The parent panel must be created before the labelled rows are added. The four widget fields
    // stay null until this method runs, so setValue, getValue, setEnabled and arm throw
    // NullPointerException if called earlier.
    super.createTogglePanel();
    externalServerUrlEditor = new ExternalServerUrlTextField(this);
    add("FM.externalServerUrl", externalServerUrlEditor);
    externalServerSendUserInfo = new JCheckBox();
    add("FM.externalServerSendImages", externalServerSendUserInfo);
    sendTransactionUrlEditor = new ExternalServerUrlTextField(this);
    add("FM.sendTransactionUrl", sendTransactionUrlEditor);
    sendTransactionSendUserInfo = new JCheckBox();
    add("FM.sendTransactionSendImages", sendTransactionSendUserInfo);
  }

  @Override
  public void setValue(Object value) {
    // A null value leaves the widgets showing whatever they last held; they are not cleared.
    if (value == null) {
      return;
    }
    ExternalServerSettings externalServerSettings = (ExternalServerSettings) value;
    // setText fires document events, so once the editor is armed, loading a value this way also
    // marks the property as changed.
    externalServerUrlEditor.setText(externalServerSettings.getExternalServerUrl());
    sendTransactionUrlEditor.setText(externalServerSettings.getSendTransactionUrl());
    externalServerSendUserInfo.setSelected(externalServerSettings.isExternalServerSendUserInfo());
    sendTransactionSendUserInfo.setSelected(externalServerSettings.isSendTransactionSendUserInfo());
  }

  @Override
  public Object getValue() {
    // A new object is built on every call, so the result shares no state with the editor or with
    // earlier results.
    ExternalServerSettings extServerSettings = new ExternalServerSettings();
    extServerSettings.setExternalServerUrl(externalServerUrlEditor.getText());
    extServerSettings.setSendTransactionUrl(sendTransactionUrlEditor.getText());
    extServerSettings.setExternalServerSendUserInfo(externalServerSendUserInfo.isSelected());
    extServerSettings.setSendTransactionSendUserInfo(sendTransactionSendUserInfo.isSelected());
    return extServerSettings;
  }

  @Override
  public void setEnabled(boolean enabled) {
    // super.setEnabled is not called, so only the four child widgets change state.
    externalServerUrlEditor.setEnabled(enabled);
    sendTransactionUrlEditor.setEnabled(enabled);
    externalServerSendUserInfo.setEnabled(enabled);
    sendTransactionSendUserInfo.setEnabled(enabled);
  }

  @Override
  public void destroy() {
    if (isArmed()) {
      // This is the mirror of arm: listeners are detached only under the same isArmed condition
      // that allowed them to be attached.
      externalServerUrlEditor.getDocument().removeDocumentListener(this);
      sendTransactionUrlEditor.getDocument().removeDocumentListener(this);
      externalServerSendUserInfo.removeActionListener(this);
      sendTransactionSendUserInfo.removeActionListener(this);
    }
  }

  @Override
  public void arm() {
    if (!isArmed()) {
      // Listening on the text documents means typing, deleting or replacing text all count as
      // changes. The checkboxes' action events cover toggling.
      externalServerUrlEditor.getDocument().addDocumentListener(this);
      sendTransactionUrlEditor.getDocument().addDocumentListener(this);
      externalServerSendUserInfo.addActionListener(this);
      sendTransactionSendUserInfo.addActionListener(this);
    }
  }

  @Override
  public void setReadOnly(boolean readOnly) {
    // Widget state is set first. Listeners are attached only when editable, so a read-only editor
    // reports no edits.
    setEnabled(!readOnly);
    if (!readOnly) {
      arm();
    }
    super.setReadOnly(readOnly);
  }

  @Override
  public boolean checkValidity() throws FormException {
    // This short-circuits: if the first URL fails, the second is not checked. Either check may
    // also throw FormException instead of returning false.
    return externalServerUrlEditor.checkValidity() && sendTransactionUrlEditor.checkValidity();
  }

  @Override
  public String print(ExtCoreBean bean, Object object) {
    if (object == null) {
      // A null value still yields a line break, so the caller's output stays line-aligned.
      return "\n";
    }
    ExternalServerSettings extServerSettings = (ExternalServerSettings) object;
    // This produces four "label: value" lines, with the flags shown as the localized yes or no.
    // For example, with both flags false each flag line ends in the "no" text, and the last line
    // has no trailing newline.
    return ResourceManager.getString("FM.externalServerUrl") + ": " + extServerSettings.getExternalServerUrl() + "\n"
        + ResourceManager.getString("FM.externalServerSendImages") + ": "
        + ResourceManager.getString(extServerSettings.isExternalServerSendUserInfo() ? "yes" : "no") + "\n"
        + ResourceManager.getString("FM.sendTransactionUrl") + ": " + extServerSettings.getSendTransactionUrl() + "\n"
        + ResourceManager.getString("FM.sendTransactionSendImages") + ": "
        + ResourceManager.getString(extServerSettings.isSendTransactionSendUserInfo() ? "yes" : "no");
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // Any checkbox action, whether checking or unchecking, counts as a change. The new state is
    // not compared with the loaded one.
    setPropertyChanged(true);
  }

  @Override
  public void insertUpdate(DocumentEvent e) {
    setPropertyChanged(true);
  }

  @Override
  public void removeUpdate(DocumentEvent e) {
    setPropertyChanged(true);
  }

  @Override
  public void changedUpdate(DocumentEvent e) {
    setPropertyChanged(true);
  }
}
