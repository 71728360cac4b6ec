/*
 * Runs a command chosen in the input status combo and, once it succeeds, re-reads the status list
 * of the worker that owns the combo. On failure the inherited error dialog is shown and no refresh
 * happens.
 */
package axs.gui.commands;

import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;

import java.lang.reflect.Method;

class InputStatusVerifyCommandWorkerInputStatusCommandsComboClosure extends CommandWorker {

    private final InputStatusVerifyCommandWorker.InputStatusCommandsCombo combo;

    InputStatusVerifyCommandWorkerInputStatusCommandsComboClosure(InputStatusVerifyCommandWorker.InputStatusCommandsCombo combo, BaseDescriptor target, Method method, ConfirmInfo info) {
        super(target, method, info);
        this.combo = combo;

    }

    @Override
    protected void allRight() { 
        super.allRight();
        InputStatusVerifyCommandWorker.InputStatusCommandsCombo._access$600(combo).refresh();
    }

}
