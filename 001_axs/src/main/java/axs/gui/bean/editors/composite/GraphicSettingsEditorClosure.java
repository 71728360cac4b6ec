package axs.gui.bean.editors.composite;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Shows the graphic settings of the typology chosen for the xpoint.
 */
final class GraphicSettingsEditorClosure implements PropertyChangeListener {
  private final GraphicSettingsEditor editor;

  GraphicSettingsEditorClosure(GraphicSettingsEditor editor) {
    this.editor = editor;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    editor.showComponent(evt.getNewValue());
    editor.setPropertyChanged(true);
  }
}
