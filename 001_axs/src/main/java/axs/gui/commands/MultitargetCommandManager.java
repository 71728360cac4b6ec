package axs.gui.commands;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.rights.RightUtils;
import axs.gui.util.ConfirmCommandsManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;

import java.lang.reflect.Method;

/**
 * This is the main class to control the command executions.
 *
 */
public class MultitargetCommandManager extends CommandManager {
    /**
     * Check the command right on every target type
     * @param types the target types
     * @param commandName the command name
     * @return true if every target type grants the command
     */
    public static boolean hasCommandRight(short[] types, String commandName) {
        boolean result = true;
        for (int i=0; i<types.length && result; i++) {
            short type = types[i];
            result = ServiceManager.instance().hasRight(type,
                    RightUtils.commandPrefix() + commandName);
        }
        return result;
    }
    
    /**
     * Check the command rights and if fail show a message
     * @param types the target types
     * @param commandName the command name
     * @return true if accepted
     */
    public static boolean checkCommandRights(short[] types, String commandName) {
        if (!hasCommandRight(types, commandName)) {
            AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToExecuteCommand",
                    new Object[] {GuiUtils.getCommandString(commandName)}));
            return false;
        }
        return true;
    }
    
	public static void executeCommand(final Method method, final BaseDescriptor[] targets) {
        if (method == null || targets == null || targets.length == 0) return;
        
        final String commandName = method.getName();
        
		final short[] types = new short[targets.length];
        for (int i=0;i<targets.length;i++) {
            types[i] = targets[i].getType();
        }
		
		// check rights
		if (!checkCommandRights(types, commandName)) return;
		
		// check args
		if (method.getParameterTypes().length > 0) {
			GuiLogger.info(MultitargetCommandManager.class,
                    "commands with parameters not jet implemented for multitarget commands");
			return;
		}
		
		// check confirm
		final ConfirmInfo confirm = new ConfirmInfo();
		if (!ConfirmCommandsManager.confirmCommand(null, commandName, confirm, 
				ConfirmCommandsManager.TypeQuestionConfirm.MULTI_TAGET_COMM)) {
			return;
		}
		
		GuiLogger.info(MultitargetCommandManager.class, "execute command: " + commandName);
		
		final CommandWorker task = new MultiTargetCommandWorker(targets, method, null, confirm);
        task.start();
	}
	

}
