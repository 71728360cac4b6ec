/*
 * An untoggled group that adds two combos, time format bound to timeFormat and idle placement
 * bound to timeIdlePlacement.
 */
package axs.gui.bean.editors.composite;

/**
 * A group of the graphic settings of a touch xpoint.
 */
final class GraphicSettingsEditorTouchCfgEditorClosure3 extends GroupDefinition {
  private final GraphicSettingsEditor.TouchCfgEditor editor;

  GraphicSettingsEditorTouchCfgEditorClosure3(final GraphicSettingsEditor.TouchCfgEditor editor, final String titleKey) {
    super(titleKey);
    this.editor = editor;
  }

  @Override
  protected void addElements() {
    editor.add(new GraphicSettingsEditor.TimeFormatComboEditor(), "Xpoint.touch.time.format", "timeFormat");
    // Added after the time format combo, so it follows that combo within the group.
    editor.add(new GraphicSettingsEditor.TimeIdlePlacementComboEditor(), "Xpoint.touch.time.idlePlacement", "timeIdlePlacement");
  }
}
