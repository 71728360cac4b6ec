/*
 * Shows descriptors of bean type 157 in a combo with a leading any entry, and reloads them when
 * that bean type changes. Without view right on type 157 the constructor throws a RightException.
 * It leaves the combo empty, so items appear only after refresh runs, either called directly or
 * from objectChanged.
 */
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

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class SelectorTinyPanel extends TinyPanel implements ObjectChangeListener {

	private static final long serialVersionUID = -4293264520831922557L;
	private JComboBox combo;

	public SelectorTinyPanel() throws RightException {
		setTitle("TinyPanel.selector");
		// The right check comes before the combo is created, so a failed check yields no usable
		// panel.
		if (!VisibilityUtils.hasViewRight((short) 157)) {
			throw new RightException();
		}
		combo = TinyPanelFactory.createCombo();
		combo.setRenderer(new DescriptorComboRenderer());
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		add(combo, getConstraints());
	}

	private Object[] loadDescriptors() {
		try {
			return GuiUtils.toArrayWithAny(ServiceManager.instance().readDescriptor((short) 157));
		} catch (RemoteException e) {
			GuiLogger.error(SelectorTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
			// A remote failure leaves only the any placeholder in the list.
			return new Object[] { GuiUtils.getAnyDummyDescriptor() };
		}
	}
		
	public BaseDescriptor getSelector() {
		return (BaseDescriptor) combo.getSelectedItem();
	}

	@Override
	public void objectChanged(ObjectChangeEvent event) {
		if (event.getBeanType() == 157) {
			refresh();
		}
	}

	@Override
	public void refresh() {
		// Remembers the selection before the model is replaced and restores it by id through
		// GuiUtils.findId, not by object identity.
		BaseDescriptor selected = (BaseDescriptor) combo.getSelectedItem();
		combo.setModel(new DefaultComboBoxModel<Object>(loadDescriptors()));
		if (selected != null) {
			combo.setSelectedItem(GuiUtils.findId(combo, selected.getId()));
		}
	}
}
