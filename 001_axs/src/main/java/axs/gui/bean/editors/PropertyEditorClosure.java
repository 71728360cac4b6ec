/*
 * Button listener that runs the remote command bound to one property of one bean. It looks up the
 * command method by bean type and property, fetches the bean's descriptor by type and id, and
 * executes the command on it. If either the command or the descriptor is missing, nothing happens.
 * Any exception is logged and reported to the operator in an error dialog.
 */
package axs.gui.bean.editors;

import axs.gui.commands.CommandManager;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

final class PropertyEditorClosure implements ActionListener
{
	private final short beanType;
	private final int beanId;
	private final String property;

	PropertyEditorClosure(short beanType, int beanId, String property)
	{
		this.beanType = beanType;
		this.beanId = beanId;
		this.property = property;
	}

	public void actionPerformed(ActionEvent e)
	{
		try
		{
			Method command = GuiRemoteIntrospector.getCommand(beanType, property, true);
			BaseDescriptor descriptor = ServiceManager.instance().getDescriptor(beanType, beanId);
			if (command == null || descriptor == null)
			{
				return;
			}
			CommandManager.executeCommand(command, descriptor);
		}
		catch (Exception ex)
		{
			GuiLogger.printEx(ex);
			AxsDialogs.errorDialog("Dialog.error.unableToExecuteCommand", ex);
		}
	}
}
