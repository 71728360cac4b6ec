package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Component that contains a combo selection between objects and a text field
 * that allows to search by object id or object name.
 * The component consists of three lists: objectTypeCombo, objectCombo and 
 * objectField.The first allows to select the type of object object 
 * (under these filters are allowed, for example, all rooms, zones or lighting 
 * points established in one or more plants), while in the second and third 
 * the list of search fields is defined.
 * Only objectTypeCombo is added to the panel.
 * 
 */
public class ObjectPhisicalSearchTinyPanel extends TinyPanel {
	private static final long serialVersionUID = -21786946563977723L;

	public static final int NO_SEARCH = 0;
	public static final int SEARCH_BY_ID = 1;
	public static final int SEARCH_BY_NAME = 2;

	private int searchBy = NO_SEARCH;

	private JComboBox objectTypeCombo;
	private JComboBox objectCombo;
	private JTextField objectField;

	public ObjectPhisicalSearchTinyPanel(short[] typeItems) {
		super();
		setTitle("TinyPanel.objectType");

		IdItem any = new IdItem(0, ResourceManager.getString("any"));
		IdItem[] items = GuiUtils.getItems(typeItems);
		items = GuiUtils.addFirstOption(items, any);

		objectTypeCombo = TinyPanelFactory.createCombo();
		objectTypeCombo
				.setModel(new DefaultComboBoxModel<IdItem>(items));
		objectTypeCombo.setRenderer(new IdItemComboRenderer());
		objectTypeCombo.addActionListener(new ObjectListLoader(this));

		objectCombo = TinyPanelFactory.createCombo();
		objectCombo.setEnabled(false);
		objectCombo.setRenderer(new DescriptorComboRenderer());

		objectField = TinyPanelFactory.createSearchTextField();
		objectField.setVisible(false);

		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(objectTypeCombo, getConstraints());
		getConstraints().gridy = 1;
	}

	public short getObjectType() {
		IdItem item = (IdItem) objectTypeCombo.getSelectedItem();
		return (short) item.getId();
	}

	public int getObjectId() {
		BaseDescriptor bd = (BaseDescriptor) objectCombo.getSelectedItem();
		return bd.getId();
	}

	public String getObjectName() {
		return objectField.getText();
	}

	/**
	 * return one of three search types (NO_SEARCH, SEARCH_BY_ID, SEARCH_BY_NAME)
	 */
	public int getSearchBy() {
		return searchBy;
	}

	/**
	 * Define that the search will be made by identification number (ID).
	 */
	private void setSearchById() {
		searchBy = SEARCH_BY_ID;
		objectCombo.setVisible(true);
		objectCombo.setEnabled(true);
		objectField.setVisible(false);

		DefaultComboBoxModel cbm;
		short objectType = getObjectType();
		cbm = new DefaultComboBoxModel();

		try {
			ArrayList<BaseDescriptor> temp = new ArrayList<BaseDescriptor>();
			Collection<BaseDescriptor> objlst = ServiceManager.instance()
					.readDescriptor(objectType);
			if (objlst != null) {
				temp.addAll(objlst);
				Collections.sort(temp, ComparatorFactory.getDescriptorComparator());
			}

			Object[] arr = GuiUtils.toArrayWithAny(temp);
			cbm = new DefaultComboBoxModel(arr);
		} catch (RemoteException e) {
			GuiLogger.error(ObjectSearchTinyPanel.class, "error loading object list");
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString(
					"Dialog.error.unableToLoadObjectsOfType",
					new Object[] {GuiUtils.typeToString(objectType)}), e);
		}
		objectCombo.setModel(cbm);
	}

	/**
	 * Define that the search will be made by name.
	 */
	private void setSearchByName() {
		searchBy = SEARCH_BY_NAME;
		objectCombo.setVisible(false);
		objectCombo.setEnabled(false);
		objectField.setVisible(true);
	}

	/**
	 * Define that the search should not be carried out, and therefore there must be no check between 
	 * object type and a particular object identified by name or id.
	*/
	private void noSearch() {
		searchBy = NO_SEARCH;
		objectCombo.setVisible(true);
		objectCombo.setEnabled(false);
		objectField.setVisible(false);
	}

	@Override
	public void refresh() {
	}

	static void access$100(ObjectPhisicalSearchTinyPanel panel) {
		panel.noSearch();
	}

	static void access$200(ObjectPhisicalSearchTinyPanel panel) {
		panel.setSearchByName();
	}

	static void access$300(ObjectPhisicalSearchTinyPanel panel) {
		panel.setSearchById();
	}
}
