/*
 * A group of touch xpoint graphic settings that adds one ImageEditor bound to backgroundImageId.
 * Its strategy is built for subtype 4 and with shareImage.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.ImageEditor;
import axs.gui.interfaces.ToggleAction;

/**
 * A group of the graphic settings of a touch xpoint.
 */
final class GraphicSettingsEditorTouchCfgEditorClosure extends GroupDefinition {
  private final GraphicSettingsEditor.TouchCfgEditor editor;

  GraphicSettingsEditorTouchCfgEditorClosure(final GraphicSettingsEditor.TouchCfgEditor editor, final String titleKey, final ToggleAction[] actions) {
    // Passing actions makes the group toggled whenever they are non-null.
    super(titleKey, actions);
    this.editor = editor;
  }

  @Override
  protected void addElements() {
    editor.add(new ImageEditor(new ImageEditor.Strategy.StrategyBuilder().forSubtype((short) 4).shareImage().toStrategy()),
      "Xpoint.touch.backgroundImage", "backgroundImageId");
  }
}
