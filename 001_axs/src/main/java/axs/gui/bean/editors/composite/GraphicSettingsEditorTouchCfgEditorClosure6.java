/*
 * An untoggled group holding one check box bound to slowVideoEnabled; the single-argument super
 * call leaves getToggleActions null.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.button.CheckBoxEditor;

/**
 * A group of the graphic settings of a touch xpoint.
 */
final class GraphicSettingsEditorTouchCfgEditorClosure6 extends GroupDefinition {
  private final GraphicSettingsEditor.TouchCfgEditor editor;

  GraphicSettingsEditorTouchCfgEditorClosure6(final GraphicSettingsEditor.TouchCfgEditor editor, final String titleKey) {
    super(titleKey);
    this.editor = editor;
  }

  @Override
  protected void addElements() {
    editor.add(new CheckBoxEditor(), "Xpoint.touch.slowVideo.enabled", "slowVideoEnabled");
  }
}
