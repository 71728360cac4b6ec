/*
 * Text field editor whose only change is a preferred width of 160.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.text.TextFieldEditor;

public class TicklerDataTextEditor extends TextFieldEditor {

  @Override
  protected int getPreferredWidth() {
     return 160;
  }
}
