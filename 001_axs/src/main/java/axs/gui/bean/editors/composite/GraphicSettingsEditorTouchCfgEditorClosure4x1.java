/*
 * Text field editor bound to a GraphicSettingsEditorTouchCfgEditorClosure4 group, limiting text to
 * 20 characters with a preferred width of 160.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.text.TextFieldEditor;

class GraphicSettingsEditorTouchCfgEditorClosure4x1 extends TextFieldEditor {
  final GraphicSettingsEditorTouchCfgEditorClosure4 group;

  GraphicSettingsEditorTouchCfgEditorClosure4x1(final GraphicSettingsEditorTouchCfgEditorClosure4 group) {
    super();
    this.group = group;
  }

  @Override
  protected int getTextLimit() {
    return 20;
  }

  @Override
  protected int getPreferredWidth() {
    return 160;
  }
}
