/*
 * Rechecks the port value of the ONVIF HTTPS editor on every item state change, for both
 * selections and deselections.
 */
package axs.gui.bean.editors.button;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class OnvifLinkParametersEditorHttpsEditorClosure implements ItemListener {
  private final OnvifLinkParametersEditor.HttpsEditor editor;

  OnvifLinkParametersEditorHttpsEditorClosure(OnvifLinkParametersEditor.HttpsEditor editor) {
    this.editor = editor;
  }

  public void itemStateChanged(ItemEvent e) {
    editor.checkPortValue();
  }
}
