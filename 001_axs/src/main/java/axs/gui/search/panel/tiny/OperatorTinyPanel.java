/*
 * Shows a combo of descriptors for bean type 18. It is built only when the current user holds view
 * right on that type; otherwise the constructor throws RightException. The constructor sets no
 * list model, and refresh loads descriptors from the server through ServiceManager while keeping
 * the previous selection by id. objectChanged calls refresh whenever a change event for type 18
 * arrives.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.VisibilityUtils;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Operator search bean box.
 *
 */

public class OperatorTinyPanel extends TinyPanel implements ObjectChangeListener{

	// Serial Version UID
	private static final long serialVersionUID = 6103489999603206134L;

	private JComboBox combo;
	
	public OperatorTinyPanel() throws RightException {
		super();
		setTitle("TinyPanel.operator");
		short beanType = 18;
		if(!VisibilityUtils.hasViewRight(beanType)){
			throw new RightException();
		}
		
		combo = TinyPanelFactory.createCombo();
		combo.setRenderer(new DescriptorComboRenderer());
		// Add content to panel
		this.getConstraints().fill = GridBagConstraints.HORIZONTAL;
		this.getConstraints().weightx = 1;
		this.getConstraints().gridx = 0;
		this.getConstraints().gridy = 0;
		this.add(combo, this.getConstraints());
	}

	/**
	 * The order of the array depends on isDescriptionOrdered for the type. On a RemoteException
	 * the error is logged and a single dummy "any" descriptor is returned, so the combo never
	 * receives a null array.
	 */
	private Object[] loadDescriptors() {
		Object[] result = null;
		try {
			short beanType = 18;
			Collection colDescriptors = ServiceManager.instance().readDescriptor(beanType);
			if(WithDescriptionOrderBeanComboEditor.isDescriptionOrdered(beanType)){
				result = GuiUtils.toArrayNoneWithDesc(colDescriptors);
			} else {
				result = GuiUtils.toArrayWithNone(colDescriptors);
			}
		}
		catch(RemoteException e) {
			GuiLogger.error(OperatorTinyPanel.class, "error loading list");
			GuiLogger.printEx(e);
			result = new Object[] {GuiUtils.getAnyDummyDescriptor()};
		}
		return result;
	}
	
	/**
	 * Returns whatever item is selected, which may be the dummy entry from a failed load, or null
	 * when the combo holds no items.
	 */
	public BaseDescriptor getOperator() {
		return (BaseDescriptor)combo.getSelectedItem();
	}

	public void objectChanged(ObjectChangeEvent event) {
		if(event.getBeanType() == 18) {
			refresh();
		}
	}
	
	/**
	 * The old selection is captured before the model is replaced, then matched by id in the new
	 * list through GuiUtils.findId. If nothing was selected before, the new model keeps its own
	 * default selection.
	 */
	public void refresh() {
		BaseDescriptor previousSelected = (BaseDescriptor)combo.getSelectedItem();
		combo.setModel(new DefaultComboBoxModel(loadDescriptors()));
		if (previousSelected != null) {
			combo.setSelectedItem(GuiUtils.findId(combo, previousSelected.getId()));
		}
	}
	
}
