package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import com.google.common.base.Preconditions;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;

import javax.swing.JComboBox;

/**
 * Tiny panel that displays a combobox filled with items, which descriptor type
 * is defined by the user.
 *
 */
public class TypedComboTinyPanel extends TinyPanel implements ObjectChangeListener {

	private static final long serialVersionUID = 1L;
	private JComboBox combo;
	private short type;
	private BaseDescriptor dummyItem = GuiUtils.getAnyDummyDescriptor();

	public TypedComboTinyPanel(String title, short type) throws RightException {
		this(title, type, null);
	}

	public TypedComboTinyPanel(String title, short type, JComboBox box) throws RightException {
		setTitle(Preconditions.checkNotNull(title));
		this.type = type;

		if(!VisibilityUtils.hasViewRight(type)) {
			throw new RightException();
		}
		combo = box != null ? box : TinyPanelFactory.createCombo();
		combo.setRenderer(new DescriptorComboRenderer());

		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(combo, getConstraints());
	}

	public JComboBox getCombo() {
		return combo;
	}

	/**
	 * Set a new dummy item
	 * @param dummyItem
	 */
	public void setDummyItem(BaseDescriptor dummyItem) {
		if (this.dummyItem != null) {
			combo.removeItem(this.dummyItem);
		}
		this.dummyItem = dummyItem;
		if (this.dummyItem != null) {
			combo.insertItemAt(this.dummyItem, 0);
		}
	}

	protected Collection loadDescriptors() {
		try {
			return ServiceManager.instance().readDescriptor(type);
		} catch (RemoteException e) {
			GuiLogger.error(TypedComboTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
		}

		return Collections.emptyList();
	}

	/**
	 * Get selected item ID
	 * @return ID
	 */
	public int getSelected() {
		return ((BaseDescriptor)combo.getSelectedItem()).getId();
	}

	@Override
	public void objectChanged(ObjectChangeEvent e) {
		if (e.getBeanType() == type) {
			refresh();
		}
	}

	@Override
	public void refresh() {

		BaseDescriptor selected = (BaseDescriptor)combo.getSelectedItem();

		combo.removeAllItems();

		if (dummyItem != null) {
			combo.addItem(dummyItem);
		}

		Collection c = loadDescriptors();
		for (Object obj : c) {
			combo.addItem(obj);
		}

		if (selected != null) {
			combo.setSelectedItem(GuiUtils.findId(combo, selected.getId()));
		}
	}
}
