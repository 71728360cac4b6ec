/*
 * Abstract base for physical-configuration search panels that supplies three buttons and wires
 * each to a listener or closure holding this panel: print on the left and search on the right,
 * each shown only when the user has the matching right, and an "other operations" menu button in
 * the center. The three private wizard openers build a group wizard for the subclass's beanType
 * and fill it with descriptors from createResults, which uses the subclass's base search filter.
 * The static access$ methods read and set the three menu items, return the menu listener and open
 * the wizards for a given panel, because those members are private. Subclasses must set beanType
 * before any wizard opens.
 */
package axs.gui.apps.configuration;

import axs.gui.apps.analyser.search.ConfigurationPhisicalSearchListener;
import axs.gui.group.wizard.OperationGroupEventsWizard;
import axs.gui.group.wizard.OperationGroupWizard;
import axs.gui.group.wizard.group.command.CommandGroupWizard;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.search.panel.AdvancedSearchPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.SmallSquareButton;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.image.ImageLoader;
import axs.wsm.data.query.DeviceFilter;
import axs.wsm.data.query.DisusedFilter;

import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

public abstract class PhysicalConfigurationAdvancedSearchPanel extends
		AdvancedSearchPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Read-only map from byte keys to property paths; because it is wrapped in unmodifiableMap,
	 * any later put throws UnsupportedOperationException. Keys 2 and 6 both map to "userSurname".
	 */
	protected static final Map USER_PROPERTIES;

	static {
		Map map = new HashMap();
		map.put(new Byte((byte) 2), "userSurname");
		map.put(new Byte((byte) 1), "userIdentifier");
		map.put(new Byte((byte) 3), "card.cardClearCode");
		map.put(new Byte((byte) 7), "card.cardCode");
		map.put(new Byte((byte) 6), "userSurname");
		USER_PROPERTIES = Collections.unmodifiableMap(map);
	}

	/**
	 * Assigned only in createCenterAction, so access$600 returns null until the center action has
	 * been created.
	 */
	private ActionListener menuItemsListener;
	/**
	 * Each stays null until it is set through access$002, access$202 or access$402.
	 */
	private JMenuItem operationGroupItem, operationGroupEventsItem,
			commandGroupItem;
	private JTextField textField;

	/**
	 * Type code of the searched beans, set by the subclass constructor; openOperationGroupWizard
	 * unboxes it, so it must not be null by then.
	 */
	protected Short beanType;

	/**
	 * Each subclass returns a fixed type code, which is used for the print right check, the view
	 * right check and the descriptor reading in createResults.
	 */
	@Override
	public abstract short getSearchBeanType();

	/**
	 * This simply opens an {@link OperationGroupWizard} in modal mode.
	 */
	private void openOperationGroupWizard() {
		// If the wizard constructor throws ClassNotFoundException, it is logged and no dialog
		// opens.
		try {
			OperationGroupWizard wizard;
			wizard = new OperationGroupWizard(beanType.shortValue());
			// Any failure while reading or setting the elements is ignored, so the dialog still
			// opens.
			try {
				wizard.setElements(createResults());
			} catch (Exception e) {
			}
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * This method reads the descriptors matching the base search filter.
	 * 
	 * @return The descriptors, or null if reading failed.
	 */
	public Collection createResults() {
		// The descriptor type comes from getSearchBeanType, while the filter reflects the panel's
		// current options and beanType.
		Collection results = null;
		try {
			results = ServiceManager.instance().readDescriptor(
					getSearchBeanType(), createBaseSearchFilter());
		} catch (Exception e) {
		}
		return results;
	}

	/**
	 * Works like openOperationGroupWizard, but passes the Short beanType without unboxing it.
	 */
	private void openOperationGroupEventsWizard() {
		try {
			OperationGroupEventsWizard wizard = null;
			wizard = new OperationGroupEventsWizard(beanType);
			try {
				wizard.setElements(createResults());
			} catch (Exception e) {
			}
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * Same steps again, using a command-group wizard.
	 */
	private void openCommandGroupWizard() {
		try {
			CommandGroupWizard wizard = null;
			wizard = new CommandGroupWizard(beanType);
			try {
				wizard.setElements(createResults());
			} catch (Exception e) {
			}
			wizard.showModalDialog();
		} catch (ClassNotFoundException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * This will hold the definition of the left button (if not null) or its
	 * different parts.
	 * 
	 * @return The left button, or null without the print right.
	 */
	@Override
	protected JButton createLeftButton() {
		// The right is checked once, when the button is created; without it there is no left
		// button at all.
		if (ServiceManager.instance().hasRight(getSearchBeanType(), "print")) {
			JButton leftButton = new JButton(ResourceManager.getString("print"));
			leftButton.setIcon(ImageLoader.getMenuIcon("print.svg"));
			return leftButton;
		}
		return null;
	}

	/**
	 * This will be used to initialize the left button behaviour.
	 * 
	 * @return A definition of the action associated to the left button.
	 */
	@Override
	protected ActionListener createLeftAction() {
		return new ConfigurationPhysicalReportListener(this);
	}

	/**
	 * This will hold the definition of the right button (if not null).
	 * 
	 * @return The right button, or null without the view right.
	 */
	@Override
	protected JButton createRightButton() {
		// Checked once, when the button is created, against the subclass's fixed type code.
		if (VisibilityUtils.hasViewRight(getSearchBeanType())) {
			JButton rightButton = new JButton(ResourceManager
					.getString("search"));
			rightButton.setIcon(ImageLoader.getMenuIcon("search.svg"));
			return rightButton;
		}
		return null;
	}

	/**
	 * This will be used to initialize the right button behaviour.
	 * 
	 * @return A definition of the action associated to the right button.
	 */
	@Override
	protected ActionListener createRightAction() {
		return new ConfigurationPhisicalSearchListener(this);
	}

	@Override
	protected JButton createCenterButton() {
		// Unlike the left and right buttons, this button is created with no rights check.
		JButton centerButton = new SmallSquareButton(ImageLoader.getMenuIcon("down.gif"));
		centerButton.setToolTipText(ResourceManager
				.getString("Search.button.otherOperations"));
		return centerButton;
	}

	@Override
	protected ActionListener createCenterAction() {
		// The menu listener must be stored before the button action is returned, so that the
		// closures can obtain it through access$600 when they build the menu items.
		menuItemsListener = new PhysicalConfigurationAdvancedSearchPanelClosure(this);

		return new PhysicalConfigurationAdvancedSearchPanelClosure2(this);
	}

	/**
	 * The application-wide hide-disused setting picks the policy: NOT_DISUSED when disused items
	 * are hidden, otherwise DISUSED_DONT_CARE.
	 */
	protected void manageDisusedFilter(DeviceFilter filter) {
		if (ApplicationManager.isHideDisused())
			filter.setDisusedPolicy(DisusedFilter.DisusedPolicy.NOT_DISUSED);
		else
			filter
					.setDisusedPolicy(DisusedFilter.DisusedPolicy.DISUSED_DONT_CARE);
	}

	/**
	 * This getter and the next two let code outside the class read a private menu item.
	 */
	static JMenuItem access$000(PhysicalConfigurationAdvancedSearchPanel panel) {
		return panel.operationGroupItem;
	}

	/**
	 * This opener and the other two run the private wizard openers for the given panel.
	 */
	static void access$100(PhysicalConfigurationAdvancedSearchPanel panel) {
		panel.openOperationGroupWizard();
	}

	static JMenuItem access$200(PhysicalConfigurationAdvancedSearchPanel panel) {
		return panel.operationGroupEventsItem;
	}

	static void access$300(PhysicalConfigurationAdvancedSearchPanel panel) {
		panel.openOperationGroupEventsWizard();
	}

	static JMenuItem access$400(PhysicalConfigurationAdvancedSearchPanel panel) {
		return panel.commandGroupItem;
	}

	static void access$500(PhysicalConfigurationAdvancedSearchPanel panel) {
		panel.openCommandGroupWizard();
	}

	/**
	 * This setter and the other two assign the item and return the same value, so the caller can
	 * use the assignment as an expression.
	 */
	static JMenuItem access$002(PhysicalConfigurationAdvancedSearchPanel panel,
			JMenuItem operationGroupItem) {
		panel.operationGroupItem = operationGroupItem;
		return operationGroupItem;
	}

	static ActionListener access$600(PhysicalConfigurationAdvancedSearchPanel panel) {
		return panel.menuItemsListener;
	}

	static JMenuItem access$202(PhysicalConfigurationAdvancedSearchPanel panel,
			JMenuItem operationGroupEventsItem) {
		panel.operationGroupEventsItem = operationGroupEventsItem;
		return operationGroupEventsItem;
	}

	static JMenuItem access$402(PhysicalConfigurationAdvancedSearchPanel panel,
			JMenuItem commandGroupItem) {
		panel.commandGroupItem = commandGroupItem;
		return commandGroupItem;
	}

}
