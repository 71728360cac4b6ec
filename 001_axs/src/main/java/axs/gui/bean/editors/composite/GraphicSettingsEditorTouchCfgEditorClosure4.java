/*
 * An untoggled group that adds an editor for the transitMessage property, built by
 * GraphicSettingsEditorTouchCfgEditorClosure4x1 from this group itself.
 */
package axs.gui.bean.editors.composite;

/**
 * A group of the graphic settings of a touch xpoint.
 */
final class GraphicSettingsEditorTouchCfgEditorClosure4 extends GroupDefinition {
  private final GraphicSettingsEditor.TouchCfgEditor editor;

  GraphicSettingsEditorTouchCfgEditorClosure4(final GraphicSettingsEditor.TouchCfgEditor editor, final String titleKey) {
    super(titleKey);
    this.editor = editor;
  }

  @Override
  protected void addElements() {
    editor.add(new GraphicSettingsEditorTouchCfgEditorClosure4x1(this), "Xpoint.touch.transitMessage", "transitMessage");
  }
}
