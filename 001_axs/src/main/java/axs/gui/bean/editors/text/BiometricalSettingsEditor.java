/*
 * Periodical timer settings editor for biometric settings. For an existing bean it adds a button
 * that runs the "sendBiometricTemplates" function; with no bean it loads the default settings of a
 * new TraxDeviceBean. It is shown only when the "traxLikeTypeId" combo reports a finger type.
 */
package axs.gui.bean.editors.text;

import axs.gui.bean.editors.combo.TraxLikeTypeIdComboEditor;
import axs.gui.swing.AxsButton;
import axs.object.beans.TraxDeviceBean;
import axs.util.TraxLikeType;
import axs.wsm.beans.ExtLegacyDeviceBean;

import javax.swing.Box;

public class BiometricalSettingsEditor extends PeriodicalTimerSettingsEditor {
  // MEMBERS
  AxsButton button;

  @Override
  public void build() {
    super.build();

    if (getBean() != null) {
      final short type = getBeanType();
      final int id = getBeanId();

      panel.add(Box.createHorizontalStrut(100));
      button = getFunctionButton("sendBiometricTemplates", "LegacyDevice.biometricalSendNow", type, id);
      panel.add(button);
      // The button is enabled only for a saved bean (id > 0) whose legacy device is enabled.
      // refresh recomputes this.
      if (button != null && getBean() instanceof ExtLegacyDeviceBean) {
        button.setEnabled(getBeanId() > 0 && ((ExtLegacyDeviceBean) getBean()).isEnabled());
      }
    }
    else {
      super.setValue(new TraxDeviceBean().getBiometricalSettings());
    }

    // Reapplies the finger-type rule to the current visibility once the panel is built.
    setVisible(isVisible());
  }

  @Override
  public void setVisible(boolean visible) {
    if(visible) {
      // If the combo is missing or of another type, the lookup throws and the editor is hidden.
      try {
        TraxLikeType traxLikeType = ((TraxLikeTypeIdComboEditor) getEditor("traxLikeTypeId")).getTraxLikeType();
        visible = traxLikeType != null && traxLikeType.isFinger();
      }
      catch (Throwable ignore) {
        visible = false;
      }
    }
    super.setVisible(visible);
  }

  @Override
  protected void refresh(boolean force) {
    if (button != null && getBean() instanceof ExtLegacyDeviceBean) {
      button.setEnabled(getBeanId() > 0 && ((ExtLegacyDeviceBean) getBean()).isEnabled());
    }
    super.refresh(force);
  }
}
