/*
 * Runs one remote command method on several target descriptors in turn and reports all outcomes
 * together. doWork fills a result array and a tag array, both indexed by target position. allRight
 * turns them into text, which is shown in a dialog or appended to the supplied text area. A
 * RemoteException on one target is stored in its slot instead of stopping the loop.
 */
package axs.gui.commands;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.object.beans.BaseBeanMetaData;
import axs.util.ArrayUtils;
import axs.util.StringUtils;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Dimension;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MultiTargetCommandWorker extends CommandWorker {

    /**
     * The inherited single target is null, so this class supplies its own getMessage.
     */
    private BaseDescriptor[] multiTarget = null;
    /**
     * Holds the tag of each target at the same index as its result and is sized from the array
     * passed to the constructor.
     */
    private String[] multiTargetRef;

    public MultiTargetCommandWorker(BaseDescriptor[] multiTarget, Method method, Serializable[] args, ConfirmInfo info) {
        super(null, method, args, info);
        this.multiTarget = multiTarget;
        this.multiTargetRef = new String[multiTarget.length];
    }

    public MultiTargetCommandWorker(BaseDescriptor[] multiTarget, Method method, Serializable[] args, JTextArea textArea, ConfirmInfo info) {
        super(null, method, args, textArea, info);
        this.multiTarget = multiTarget;
        this.multiTargetRef = new String[multiTarget.length];
    }

    @Override
    protected Object doWork() {
        GuiLogger.debug(this.getClass(), "start executing commands");
        Object[] result = null;
        if (multiTarget != null && multiTarget.length > 0) {
            Method method = getMethod();
            Serializable[] args = getArgs();
            // The result array is sized only after ArrayUtils.unique has been applied to the
            // target array.
            ArrayUtils.unique(multiTarget);
            result = new Object[multiTarget.length];
            for (int i = 0; i < multiTarget.length; i++) {
                BaseDescriptor target = multiTarget[i];
                // Null entries are skipped, leaving their result and tag slots null.
                if (target == null) {
                    continue;
                }
                GuiLogger.debug(this.getClass(), "start executing \"" + method.getName() + "\" number=" + i + " for target =" + target);
                multiTargetRef[i] = BaseBeanMetaData.getTag(target.getType(), target.getId());
                // Only RemoteException is caught here; any other exception ends the loop and the
                // whole run.
                try {
                    result[i] = ServiceManager.instance().executeRemoteMethod(target.getId(), target.getType(), method.getName(), args, info);
                } catch (RemoteException e) {
                    result[i] = e;
                    GuiLogger.error(this.getClass(), "error executing command=" + i);
                    GuiLogger.printEx(e);
                }
                GuiLogger.debug(this.getClass(), "finished executing command=" + i);
            }
        }
        GuiLogger.debug(this.getClass(), "finished executing all commands");
        return result;
    }

    @Override
    protected void allRight() {
        Object res = getValue();
        // When the value is not an array, for example when there were no targets and doWork
        // returned null, nothing is reported.
        if (res instanceof Object[]) {
            Object[] arr = (Object[]) res;
            if (textArea == null) {
                parseResult(getMethod(), arr, multiTargetRef);
            } else {
                String txt = buildResult(getMethod(), arr, multiTargetRef, true);
                textArea.append(txt);
            }
        }
    }

    /**
     * Turns one result into an error text or null. false gives the failed-command text and an
     * exception gives its toString, while true or any other value counts as success.
     */
    private static String readResult(Method method, Object res) {
        String msg = null;
        if (res instanceof Boolean) {
            if (!(Boolean) res) {
                msg = ResourceManager.getString("Dialog.error.commandFailed");
            }
        } else if (res instanceof Exception) {
            msg = res.toString();
        }
        return msg;
    }

    /**
     * When no target failed the text is empty and only a short executed notice appears. Otherwise
     * the failures are listed in a read-only scrollable text area.
     */
    private static void parseResult(Method method, Object[] arr, String[] multiTargetRef) {
        String txt = buildResult(method, arr, multiTargetRef, false);
        if (StringUtils.isEmptyString(txt)) {
            AxsDialogs.infoDialog(ResourceManager.getString("Dialog.info.commandExecuted"));
        } else {
            JTextArea textArea = new JTextArea();
            textArea.setText(txt);
            textArea.setEditable(false);
            textArea.setCaretPosition(0);
            textArea.addMouseListener(new CopyCutPasteMenu(true, false, false, true));
            JScrollPane jsp = new JScrollPane(textArea);
            jsp.setPreferredSize(new Dimension(600, 320));
            Object[] objs = {ResourceManager.getString("Dialog.info.commandReturnedVoid"), jsp};
            AxsDialogs.dialogOk(objs, JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Builds one "tag => message" line per result, but adds success lines only for a text area.
     * For results true, false and a RemoteException, the dialog text has two lines and the text
     * area three.
     */
    private static String buildResult(Method method, Object[] arr, String[] multiTargetRef, boolean isTextArea) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            Object res = arr[i];
            GuiLogger.info(MultiTargetCommandWorker.class, "result number" + i + " - returned: " + res);
            String msg = readResult(method, res);
            if (msg != null) {
                sb.append(multiTargetRef[i] + " => " + msg + "\n");
            } else {
                if (isTextArea) {
                    sb.append(multiTargetRef[i] + " => " + ResourceManager.getString("Dialog.info.commandExecuted") + "\n");
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected String getMessage() {
        // Reports the number of targets, for example 5, instead of a single target's name.
        return ResourceManager.getString("Dialog.info.executingMultiCommand", new Object[]{GuiUtils.getCommandString(method.getName()), multiTarget.length});
    }

}
