/*
 * Shows a company combo and, when the user has view right 12, an external-company combo below it;
 * without view right 11 the constructor throws RightException. Both combos are filled with
 * descriptors read through ServiceManager and ordered by WithDescriptionOrderBeanComboEditor, on
 * refresh and whenever an ObjectChangeEvent for bean type 11 or 12 arrives. refresh keeps the
 * user's choice: it remembers each selected id, swaps in the new model and selects the entry with
 * that id again.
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
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class CompanyExtTinyPanel extends TinyPanel implements ObjectChangeListener {

	private static final long serialVersionUID = -1458797431150579212L;

	private JComboBox companyCombo;
	private JComboBox extCompanyCombo;

	public CompanyExtTinyPanel() throws RightException {
		super();

		setTitle("TinyPanel.company");

		DescriptorComboRenderer renderer = new DescriptorComboRenderer();

		boolean hasCompanyRight =  VisibilityUtils.hasViewRight((short) 11);
		boolean hasExtCompanyRight =  VisibilityUtils.hasViewRight((short) 12);

		if (!hasCompanyRight)
			throw new RightException();
		
		if (hasExtCompanyRight) {
			setTitle("TinyPanel.companyAndExternalCompany");
			
			extCompanyCombo = TinyPanelFactory.createCombo();
			// Starts with an empty list; refresh loads the real items.
			setModel(extCompanyCombo, (short) 12, new LinkedList<>());
			extCompanyCombo.setRenderer(renderer);
		}
		
		// No model is set here; refresh loads one.
		companyCombo = TinyPanelFactory.createCombo();
		companyCombo.setRenderer(renderer);
		
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1;
		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		this.add(companyCombo, getConstraints());

		// Without the external right there is no second combo and no listener, so the panel stops
		// after one row.
		if (!hasExtCompanyRight)
			return;

		companyCombo.addActionListener(new CompanyExtTinyPanelClosure(this));

		getConstraints().gridy = 1;
		this.add(extCompanyCombo, getConstraints());
	}

	public int getCompanyId() {
		BaseDescriptor descr = (BaseDescriptor)companyCombo.getSelectedItem();
		return descr.getId();
	}

	/**
	 * Returns 0 when the external combo was never created, that is when the user lacks view right
	 * 12.
	 */
	public int getExtCompanyId() {
		if (extCompanyCombo == null)
			return 0;
		
		BaseDescriptor extCompanyDescr = (BaseDescriptor)extCompanyCombo.getSelectedItem();
		return extCompanyDescr.getId();
	}

	@Override
	public void objectChanged (ObjectChangeEvent ev) {
		// Events for other bean types are ignored; an event for either type reloads both lists.
		if (ev.getBeanType() != 11 && ev.getBeanType() != 12)
			return;
		
		refresh();
	}

	@Override
	public void refresh () {
		// Selections are captured before setModel replaces the models, because a new model drops
		// the old selection.
		BaseDescriptor companyDescr = (BaseDescriptor)companyCombo.getSelectedItem();
		BaseDescriptor extCompanyDescr = extCompanyCombo != null ? (BaseDescriptor)extCompanyCombo.getSelectedItem() : null;

		setModel(companyCombo, (short) 11);
		
		if (companyDescr != null)
			companyCombo.setSelectedItem(GuiUtils.findId(companyCombo, companyDescr.getId()));

		if (extCompanyCombo == null)
			return;
		
		setModel(extCompanyCombo, (short) 12);

		if (extCompanyDescr != null)
			extCompanyCombo.setSelectedItem(GuiUtils.findId(extCompanyCombo, extCompanyDescr.getId()));
	}

	private void setModel (JComboBox box, short beanType) {
		Collection items = loadDescriptors(beanType);
		setModel(box, beanType, items);
	}

	private void setModel (JComboBox box, short beanType, Collection items) {
		DefaultComboBoxModel model = new DefaultComboBoxModel(WithDescriptionOrderBeanComboEditor.orderDescriptors(beanType, items));
		box.setModel(model);
	}

	/**
	 * On RemoteException the error is logged and an empty list is returned, so the combo is
	 * emptied and the exception does not reach the caller.
	 */
	private Collection loadDescriptors (short beanType) {
		try {
			return ServiceManager.instance().readDescriptor(beanType);
		} catch (RemoteException ex) {
			GuiLogger.error(CompanyExtTinyPanel.class, "error loading " + BeanUtils.typeToString(beanType) + " list");
			GuiLogger.printEx(ex);
			return new LinkedList();
		}
	}

	/**
	 * Static accessors that expose the private combos and the three-argument setModel to other
	 * classes in this package.
	 */
	static JComboBox access$000 (CompanyExtTinyPanel panel) {
		return panel.companyCombo;
	}

	static JComboBox access$100 (CompanyExtTinyPanel panel) {
		return panel.extCompanyCombo;
	}

	static void access$200 (CompanyExtTinyPanel panel, JComboBox box, short beanType, Collection items) {
		panel.setModel(box, beanType, items);
	}
}
