/*
 * An untoggled group, since super gets no actions, whose addElements adds one button size combo
 * bound to buttonSize.
 */
package axs.gui.bean.editors.composite;

/**
 * A group of the graphic settings of a touch xpoint.
 */
final class GraphicSettingsEditorTouchCfgEditorClosure2 extends GroupDefinition {
  private final GraphicSettingsEditor.TouchCfgEditor editor;

  GraphicSettingsEditorTouchCfgEditorClosure2(final GraphicSettingsEditor.TouchCfgEditor editor, final String titleKey) {
    super(titleKey);
    this.editor = editor;
  }

  @Override
  protected void addElements() {
    editor.add(new GraphicSettingsEditor.ButtonSizeComboEditor(), "Xpoint.touch.buttonSize", "buttonSize");
  }
}
