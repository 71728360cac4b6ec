package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel of an editor that applies again the read-only state of the editor each time it is shown.
 */
class ReadOnlyRefresherPanel extends JPanel {
  private static final long serialVersionUID = 1L;

  private final PropertyEditor editor;

  ReadOnlyRefresherPanel(PropertyEditor editor, LayoutManager layout) {
    super(layout);
    this.editor = editor;
  }

  @Override
  public void addNotify() {
    super.addNotify();
    editor.setEnabled(!editor.isReadOnly());
  }
}
