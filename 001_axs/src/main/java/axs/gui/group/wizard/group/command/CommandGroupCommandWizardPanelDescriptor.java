/*
 * Lists the commands the selected devices can receive. The list is filled on the first display
 * from the command methods introspected for the bean type. Single selection is enforced, and Next
 * is enabled whenever a command is selected. The check runs on every selection change and on
 * display. The execute step reads the chosen command's name through `getCommand`.
 */
package axs.gui.group.wizard.group.command;

import axs.gui.commands.CommandManager;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.StringItem;
import axs.gui.wizard.WizardPanelDescriptor;

import java.awt.BorderLayout;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Chooses the command sent to the devices: one of the commands without arguments of their type
 * that the operator has the right to send.
 */
public class CommandGroupCommandWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object backId;
	private final Object nextId;
	private final short beanType;
	/**
	 * Holds StringItem entries that pair a method name with its display string.
	 */
	private final DefaultListModel model = new DefaultListModel();
	private final JList list = new JList(model);

	public CommandGroupCommandWizardPanelDescriptor(Object id, Object backId, Object nextId, short beanType) {
		super(id, new JPanel(new BorderLayout()));
		this.backId = backId;
		this.nextId = nextId;
		this.beanType = beanType;
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				getWizard().setNextFinishButtonEnabled(getCommand() != null);
			}
		});
		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("command")));
		panel.add(new JScrollPane(list), BorderLayout.CENTER);
	}

	@Override
	public void aboutToDisplayPanel() {
		// Fills the list only once, so later displays keep both the list and the selection. If no
		// command qualifies, the model stays empty and the query runs again on the next display.
		if (!model.isEmpty())
			return;
		Method[] methods = GuiRemoteIntrospector.getCommandsMethods(beanType);
		for (int i = 0; i < methods.length; i++) {
			// Three filters apply: a command must take no parameters, because execution sends an
			// empty argument array; it must not be a status method; and the operator must hold the
			// right for its name.
			if (methods[i].getParameterTypes().length == 0 && !GuiRemoteIntrospector.isStatusMethod(methods[i])
					&& CommandManager.hasCommandRight(beanType, methods[i].getName()))
				model.addElement(new StringItem(methods[i].getName(), GuiUtils.getCommandString(methods[i].getName())));
		}
	}

	@Override
	public void displayingPanel() {
		getWizard().setNextFinishButtonEnabled(getCommand() != null);
	}

	@Override
	public Object getBackPanelDescriptor() {
		return backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}

	/**
	 * @return the name of the chosen command, null if none
	 */
	public String getCommand() {
		StringItem item = (StringItem) list.getSelectedValue();
		return item == null ? null : item.getItem();
	}
}
