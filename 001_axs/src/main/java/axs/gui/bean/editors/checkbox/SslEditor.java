/*
 * Checkbox editor that adds nothing to the behaviour it inherits from CheckBoxEditor.
 */
package axs.gui.bean.editors.checkbox;

import axs.gui.bean.editors.button.CheckBoxEditor;

public class SslEditor extends CheckBoxEditor {

}
