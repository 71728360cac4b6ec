/*
 * Commands editor whose combo is a SystemCommandsCombo, its only override of the base editor.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.varied.CommandsCombo;
import axs.gui.components.varied.SystemCommandsCombo;

public class SystemCommandsEditor extends CommandsEditor {

    @Override
    protected CommandsCombo createCombo() {
        return new SystemCommandsCombo();
    }
}
