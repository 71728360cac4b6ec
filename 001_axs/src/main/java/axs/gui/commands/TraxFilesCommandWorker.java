/*
 * Runs the command through doWork and keeps its return in result only when the method is named
 * getProcList; other methods run without changing result, which setResult can also replace.
 */
package axs.gui.commands;

import axs.wsm.descriptor.BaseDescriptor;

import java.io.Serializable;
import java.lang.reflect.Method;

public class TraxFilesCommandWorker extends CommandWorker {
    /**
     * Stays null until a getProcList run or a setResult call.
     */
    private Object result = null;
    private String methodName;

    public static final String REFRESH_FILES_CMD = "getProcList";

    public TraxFilesCommandWorker(BaseDescriptor bd, Method m) {
        this(bd, m, null);
    }

    public TraxFilesCommandWorker(BaseDescriptor bd, Method m, Serializable[] args) {
        super(bd, m, args, null);
        methodName = m.getName();
    }

    @Override
    public void executeCommand() throws Throwable {
        if (methodName.equals(REFRESH_FILES_CMD)) {
            result = doWork();
        } else {
            doWork();
        }
    }

    public final Object getResult() {
        return result;
    }

    public final void setResult(Object result) {
        this.result = result;
    }
}
