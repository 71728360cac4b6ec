package axs.gui.components.varied;

import axs.gui.commands.CommandManager;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.util.GuiUtils;
import axs.gui.util.StringItem;
import axs.wsm.descriptor.BaseDescriptor;

import java.lang.reflect.Method;

import javax.swing.JComboBox;

/**
 * Combo of the commands that the operator may send to an object.
 */
public class CommandsCombo extends JComboBox {

	private static final long serialVersionUID = 1L;

	private BaseDescriptor target;

	/**
	 * Fills the combo with the commands of the given object.
	 */
	public void setTarget(BaseDescriptor target) {
		Object selected = getSelectedItem();
		this.target = target;
		removeAllItems();
		if (target != null) {
			Method[] methods = GuiRemoteIntrospector.getCommandsMethods(target.getType());
			for (int i = 0; i < methods.length; i++) {
				if (accept(methods[i]) && CommandManager.hasCommandRight(target.getType(), methods[i].getName())) {
					addItem(new StringItem(methods[i].getName(), GuiUtils.getCommandString(methods[i].getName())));
				}
			}
		}
		if (selected != null) {
			setSelectedItem(selected);
		}
	}

	public BaseDescriptor getTarget() {
		return target;
	}

	/**
	 * @return <tt>true</tt> if the combo offers the given command
	 */
	protected boolean accept(Method method) {
		return !GuiRemoteIntrospector.isStatusMethod(method);
	}

	public boolean hasCommands() {
		return getItemCount() > 0;
	}

	/**
	 * Sends the selected command to the object.
	 */
	public void executeSelectedCommand() {
		StringItem item = (StringItem) getSelectedItem();
		if (target == null || item == null) {
			return;
		}
		CommandManager.executeCommand(GuiRemoteIntrospector.getCommand(target.getType(), item.getItem()), target);
	}
}
