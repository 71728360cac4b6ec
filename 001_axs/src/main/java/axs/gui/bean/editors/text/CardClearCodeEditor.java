/*
 * Card clear-code field of up to 255 characters, right-aligned. Every document change asks the
 * "technologies" editor to recompute the card code. Validation checks the selected card type
 * first, then plate lengths, then name rules from plant settings.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.combo.CardTypeComboEditor;
import axs.gui.bean.editors.varied.CardTechnologiesEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.gui.util.exceptions.FormException;
import axs.wsm.descriptor.CardFormatDescriptor;

import java.awt.Color;

import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;

public class CardClearCodeEditor extends ShortTextFieldEditor {
  // MEMBERS
  private PlantSettings settings = null;

  // METHODS
  @Override
  public void build() {
    super.build();
    textField.setHorizontalAlignment(SwingConstants.RIGHT);
  }

  @Override
  protected int getTextLimit() {
    return 255;
  }

  @Override
  public void changedUpdate(DocumentEvent event) {
    super.changedUpdate(event);
    automatedCardCode();
  }

  @Override
  public void insertUpdate(DocumentEvent event) {
    super.insertUpdate(event);
    automatedCardCode();
  }

  @Override
  public void removeUpdate(DocumentEvent event) {
    super.removeUpdate(event);
    automatedCardCode();
  }

  private void automatedCardCode() {
    ((CardTechnologiesEditor)getEditor("technologies")).automatedCardCode();
  }

  @Override
  public boolean checkValidity() throws FormException {
    final int id = ((CardTypeComboEditor) getEditor("cardType")).getSelectedId();
    // When the selected card type has the auto card creation policy, validation returns false
    // before any other check.
    if(GuiUtils.isAutoCardCreationPolicyEnabled(id)) {
      return false;
    }

    final CardTechnologiesEditor technologies = (CardTechnologiesEditor) getEditor("technologies");
    // A non-null result is a card format whose plate length fails the check, and its name goes
    // into the error.
    CardFormatDescriptor faultyFormat = technologies.checkPlateLength();
    if (faultyFormat != null) {
      throw new FormException("FormException.invalidPlateLength", new Object[]{"[" + faultyFormat.getName() + "]"});
    }
    if (settings == null) {
      settings = new PlantSettings();
      ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
    }
    // With strict name checking on, the trimmed text must pass GuiUtils.checkNameValidity instead
    // of the inherited check.
    return settings.isGuiNameStrictCheck() ? GuiUtils.checkNameValidity(textField.getText().trim()) : super.checkValidity();
  }

  @Override
  public Color getBackgroundColor() {
    final int id = ((CardTypeComboEditor) getEditor("cardType")).getSelectedId();
    // Uses the normal field background when the card type auto-creates cards or the property is
    // optional; otherwise it uses the required-field colour.
    return GuiUtils.isAutoCardCreationPolicyEnabled(id) || !getProperty().isRequired() ?
        (Color) UIManager.get("TextField.background") : GuiConstants.REQUIRED_FIELD_COLOR;
  }

  @Override
  protected int getPreferredWidth() {
    return 250;
  }
}
