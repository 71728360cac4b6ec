/*
 * Lets the user pick a site and then a gate. The gate combo is backed by a filter over a
 * lock-guarded event list and supports typed auto-completion on gate names. The constructor loads
 * gates at once but leaves the site combo empty until refresh, which rebuilds the site model,
 * reloads the gates and restores both selections by id. getGate reads through filteredGates by
 * combo index, so the combo model and that list must stay in step.
 */
package axs.gui.search.panel.tiny;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.wsm.beans.BeanUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.FunctionList;
import ca.odell.glazedlists.matchers.Matcher;
import ca.odell.glazedlists.matchers.Matchers;
import ca.odell.glazedlists.swing.AutoCompleteSupport;
import ca.odell.glazedlists.swing.DefaultEventComboBoxModel;
import ca.odell.glazedlists.swing.GlazedListsSwing;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class SiteGateTinyPanel extends TinyPanel implements ObjectChangeListener {

	private static final long serialVersionUID = -4777712142476706158L;

	private JComboBox gateCombo;
	private JComboBox siteCombo;

	/**
	 * Row 0 of gates is the any placeholder and the loaded gates follow it; filteredGates uses a
	 * true matcher, so it holds the same rows in the same order.
	 */
	private EventList<Descriptor> gates;
	private FilterList<Descriptor> filteredGates;

	public SiteGateTinyPanel() throws RightException {

		setTitle("TinyPanel.siteGate");

		siteCombo = TinyPanelFactory.createCombo();
		siteCombo.setRenderer(new DescriptorComboRenderer());
		siteCombo.addItemListener(new SiteGateTinyPanelClosure(this));

		
		gateCombo = TinyPanelFactory.createCombo();
		gateCombo.setRenderer(new BasicComboBoxRenderer());
		getGatesModel();

		// Index 0 is the any placeholder that setGatesList puts first in the new, empty list.
		gateCombo.setSelectedIndex(0);

		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		getConstraints().weightx = 1.0;
		getConstraints().gridx = 0;

		getConstraints().gridy = 0;
		add(siteCombo, getConstraints());

		getConstraints().gridy = 1;
		add(gateCombo, getConstraints());

	}

	private void getGatesModel() {

		gates = new BasicEventList<Descriptor>();
		setGatesList();
		filteredGates = new FilterList<Descriptor>(gates, Matchers.<Descriptor>trueMatcher());
		DefaultEventComboBoxModel<Descriptor> defaultEventComboBoxModel = GlazedListsSwing
				.<Descriptor>eventComboBoxModelWithThreadProxyList(filteredGates);
		gateCombo.setModel(defaultEventComboBoxModel);

		// Maps each filtered descriptor to its name so that auto-completion matches typed text
		// against gate names.
		FunctionList<Descriptor, String> functionList = new FunctionList<Descriptor, String>(
				filteredGates, new FunctionList.Function<Descriptor, String>() {
					@Override
					public String evaluate(
							Descriptor textField) {
						return textField.getName();
					}
				});

		AutoCompleteSupport<String> autoCompleteSupport = AutoCompleteSupport.install(
				gateCombo, functionList);

	}
		

	private void setGatesList() {

		List<Descriptor> gatesList = new ArrayList<>();
		try {
			ServiceManager client = ServiceManager.instance();
			gatesList.addAll(client.readDescriptor(BeanUtils.getGateTypes()));
		} catch (RemoteException e) {
			GuiLogger.error(getClass(), "error loading gates list");
			GuiLogger.printEx(e);
		}
		Collections.sort(gatesList, ComparatorFactory.getDescriptorComparator());			

		gates.getReadWriteLock().writeLock().lock();
		try {

			// The placeholder is added only to an empty list: the constructor's first load gets
			// it, and refresh keeps row 0, so it does not appear twice.
			if (gates.isEmpty())
				gates.add(GuiUtils.getAnyDummyDescriptor());
			gates.addAll(gatesList);
		
		} finally {
			gates.getReadWriteLock().writeLock().unlock();
		}			

	}

	private DefaultComboBoxModel getComboBoxModel() {
		return new DefaultComboBoxModel(loadDescriptors());
	}
	

	private Object[] loadDescriptors() {		
		try {
			return WithDescriptionOrderBeanComboEditor.orderDescriptors((short) 13,
					ServiceManager.instance().readDescriptor((short) 13));
		} catch (RemoteException e) {
			GuiLogger.error(getClass(), "error loading sites list");
			GuiLogger.printEx(e);
			return new Object[] { GuiUtils.getAnyDummyDescriptor() };
		}
	}

	public BaseDescriptor getGate() {
		int index = gateCombo.getSelectedIndex();
		// A combo index is valid in filteredGates because the combo model is built on that list;
		// -1 gives null.
		return index >= 0 ? (BaseDescriptor) filteredGates.get(index) : null;
	}

	@Override
	public void objectChanged(ObjectChangeEvent event) {
		// Refreshes when the changed bean type is any gate type or 13, the type whose descriptors
		// fill the site combo.
		boolean doRefresh = false;
		short[] gateList = BeanUtils.getGateTypes();
		for (int i = 0; i < gateList.length; i++) {
			if (gateList[i] == event.getBeanType()) {
				doRefresh = true;
				break;
			}
		}
		if (event.getBeanType() == 13)
			doRefresh = true;
		if (doRefresh)
			refresh();
	}

	@Override
	public void refresh() {
		
		// Captures the site and the gate id before both lists are rebuilt, so they can be
		// reselected by id; -1 stands for no gate selected.
		BaseDescriptor selectedSite = (BaseDescriptor) siteCombo.getSelectedItem();
		int selIndex = gateCombo.getSelectedIndex();
		int selId = selIndex >= 0 ? filteredGates.get(selIndex).getId() : -1;

		siteCombo.setModel(getComboBoxModel());
		if (selectedSite != null) {
			int selectedIndex = GuiUtils.findIdIndex(siteCombo, selectedSite.getId());
			// A site that is no longer found falls back to index 0.
			siteCombo.setSelectedIndex(selectedIndex >= 0 ? selectedIndex : 0);
		}

		// clear gates list everything but the first row
		gates.getReadWriteLock().writeLock().lock();
		try {
			// Row 0 survives the clear, so the next setGatesList call appends fresh gates after it
			// without adding a second placeholder.
			gates.subList(1, gates.size()).clear();
		
		} finally {
			gates.getReadWriteLock().writeLock().unlock();
		}

		setGatesList();
		if (selIndex != -1) {
			gates.getReadWriteLock().readLock().lock();
			try {
				// Looks up the previous gate id in the rebuilt list under the read lock; if it is
				// gone, the any row at index 0 is selected.
				int index = Iterables.indexOf(
						filteredGates, new Predicate<Descriptor>() {    	
							@Override
							public boolean apply(Descriptor s) {
								return s.getId() == selId;
							}
						});
				gateCombo.setSelectedIndex(index >= 0 ? index : 0);


			} finally {
				gates.getReadWriteLock().readLock().unlock();
			}
		}
	}

	public int getSiteId() {
		BaseDescriptor site = (BaseDescriptor) siteCombo.getSelectedItem();
		int siteId = site != null ? site.getId():0;

		return siteId;
	}

	/**
	 * Static accessors give classes in this package that hold a panel reference the gate combo and
	 * the filtered list.
	 */
	static JComboBox access$000(SiteGateTinyPanel panel) {
		return panel.gateCombo;
	}

	static FilterList access$100(SiteGateTinyPanel panel) {
		return panel.filteredGates;
	}

	/**
	 * Accepts descriptors whose site is 0 or equals the given site id.
	 */
	private static class SiteMatcher implements Matcher<Descriptor> {

		private final int siteId;

		public SiteMatcher(int siteId) {
			this.siteId = siteId;
		}

		@Override
		public boolean matches(Descriptor item) {

			return item.getSite() == 0 || item.getSite() == this.siteId;
		}
	}
}
