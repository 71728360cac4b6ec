/*
 * Builds a two-row search box with a type combo on top, listing the controllable types after an
 * "any" entry with id 0. Below it sits either an object combo or a text field. Each type selection
 * runs ObjectListLoader. For "any" it switches to no-search mode; for any other type it loads that
 * type's descriptors from the remote service, sorts them and shows them in the object combo.
 * searchBy records the current mode for callers. Listeners added from outside hear only the object
 * combo.
 */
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
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Physical configuration search bean box: controllable object type / controllable objects.
 *
 */

public class PhisicalConfigurationTinyPanel extends TinyPanel{

	// Serial Version UID
	private static final long serialVersionUID = 6962900453950691734L;

	private JComboBox objectTypeCombo;
	private JComboBox objectCombo;
	private JTextField objectField;
	
	public final static int NO_SEARCH = 0;
	public final static int SEARCH_BY_ID = 1;
	public final static int SEARCH_BY_NAME = 2;
	/**
	 * Starts as NO_SEARCH to match the constructor's state, with the object combo disabled and the
	 * text field hidden.
	 */
	private int searchBy = NO_SEARCH;
	
	public PhisicalConfigurationTinyPanel() {
		super();
		
		setTitle("TinyPanel.objectType");
		// Id 0 is what the loader checks, so choosing this entry puts the panel in no-search mode.
		IdItem any = new IdItem(0, ResourceManager.getString("any"));
		IdItem[] comboItems = GuiUtils.addFirstOption(GuiUtils.getItems(BeanUtils.getControllableTypes()), any);
		objectTypeCombo = TinyPanelFactory.createCombo();
		objectTypeCombo.setModel(new DefaultComboBoxModel(comboItems));
		objectTypeCombo.setRenderer(new IdItemComboRenderer());
		objectTypeCombo.addActionListener(new ObjectListLoader());
		objectCombo = TinyPanelFactory.createCombo();
		objectCombo.setEnabled(false);
		objectCombo.setRenderer(new DescriptorComboRenderer());
		objectField = TinyPanelFactory.createSearchTextField();
		objectField.setVisible(false);
		// Add content to panel
		this.getConstraints().fill = GridBagConstraints.HORIZONTAL;
		this.getConstraints().weightx = 1;
		this.getConstraints().gridx = 0;
		this.getConstraints().gridy = 0;
		this.add(objectTypeCombo, this.getConstraints());
		this.getConstraints().gridy = 1;
		// The combo and the text field share the cell gridx 0, gridy 1. The mode methods keep only
		// one of them visible at a time.
		this.add(objectCombo, this.getConstraints());
		this.add(objectField, this.getConstraints());
	}

	public void refresh() {
		// nothing to do
	}

	/**
	 * Returns 0 when nothing is selected, which is the same value as "any". getObjectType would
	 * throw on a null selection instead.
	 */
	public short getSelectedType(){
		IdItem objectTypeItem = (IdItem)objectTypeCombo.getSelectedItem();
		if (objectTypeItem == null) {
			return 0;
		}
		return (short)objectTypeItem.getId();
	}

	/**
	 * Registered on the object combo, so callers are told when an object is chosen, not when the
	 * type changes.
	 */
	public void addActionListener(ActionListener listener){
		objectCombo.addActionListener(listener);
	}

	public void removeActionListener(ActionListener listener){
		objectCombo.removeActionListener(listener);
	}
	
	public short getObjectType() {
		return (short)((IdItem)objectTypeCombo.getSelectedItem()).getId();
	}
	
	/**
	 * Casts the selection to BaseDescriptor, so it assumes SEARCH_BY_ID mode with a loaded list.
	 */
	public int getObjectId() {
		return ((BaseDescriptor)objectCombo.getSelectedItem()).getId();
	}
	
	public String getObjectName() {
		return objectField.getText();
	}
	
	public int getSearchBy() {
		return searchBy;
	}
	
	private void setSearchById() {
		searchBy = SEARCH_BY_ID;
		objectCombo.setVisible(true);
		objectCombo.setEnabled(true);
		objectField.setVisible(false);
		
		short objectType = getObjectType();
		// Stays an empty model if the remote read fails. The combo is then cleared rather than
		// left showing the previous type's objects.
		DefaultComboBoxModel comboModel = new DefaultComboBoxModel();
		try {
			ArrayList sortedList = new ArrayList();
			Collection collection = ServiceManager.instance().readDescriptor(objectType);
			// A null result leaves sortedList empty, and it still goes through toArrayWithAny.
			if (collection != null) {
				sortedList.addAll(collection);
				Collections.sort(sortedList, ComparatorFactory.getDescriptorComparator());
			}
			Object[] descriptorArray = GuiUtils.toArrayWithAny(sortedList);
			comboModel = new DefaultComboBoxModel(descriptorArray);
		}
		catch(RemoteException e) {
			GuiLogger.error(ObjectSearchTinyPanel.class, "error loading object list");
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.unableToLoadObjectsOfType", new Object[]{GuiUtils.typeToString(objectType)}), e);
		}
		objectCombo.setModel(comboModel);
	}
	
	private void setSearchByName() {
		searchBy = SEARCH_BY_NAME;
		objectCombo.setVisible(false);
		objectCombo.setEnabled(false);
		objectField.setVisible(true);
	}
	
	private void noSearch() {
		searchBy = NO_SEARCH;
		objectCombo.setVisible(true);
		objectCombo.setEnabled(false);
		objectField.setVisible(false);
	}

	/**
	 * Switches the search mode when the selected object type changes.
	 */
	private class ObjectListLoader implements ActionListener {

		public void actionPerformed(ActionEvent event) {
			// 0 is the id of the "any" entry added in the constructor.
			if (getObjectType() == 0) {
				noSearch();
			} else {
				setSearchById();
			}
		}
	}
	
}
