package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.client.event.StatusChangeEvent;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.panels.BeanDoubleListSwapPanel;
import axs.gui.components.panels.DoubleListSwapPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.exceptions.GuiException;
import axs.wsm.beans.ConfigurableUserTypeList;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.table.DefaultTableModel;

/**
 * Permette di gestire i diritti di accesso di un utente ad un tipo di BeanId configurabili, tramite
 * l'interfaccia grafica.
 */
public class ConfigurableUserTypeEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {

	/** tabella nella quale sono indicizzate (con id del tipo) le descrizioni . */
	protected Hashtable configurableUserTypeMap;

	/** pannello relativo al DoubleList. */
	protected DoubleListSwapPanel doubleList;

	/** lista dei tipi di Bean disponibili. */
	protected ConfigurableUserTypeList fullTypeList;

	/** elenco dei tipi di risorse gia' associate all'utente. */
	protected ConfigurableUserTypeList selTypeList;

	/*
	 * (non-Javadoc)
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#build()
	 */
	public void build() {
		super.build();
		fullTypeList = new ConfigurableUserTypeList(Integer.MAX_VALUE);
		selTypeList = new ConfigurableUserTypeList();
		doubleList = new BeanDoubleListSwapPanel();
		loadTypes();

		doubleList.getNorthButton().addActionListener(this);
		doubleList.getSouthButton().addActionListener(this);

		register(this);
	}

	/**
	 * load the list of ConfigurableUserType that are loaded on the server.
	 */
	private void loadTypes() {
		GuiLogger.debug(ConfigurableUserTypeEditor.class, "load configurableUserTypes");
		// resetta la tabella sicome i descrittori possono cambiare in qualsiasi momento
		if (configurableUserTypeMap == null) {
			configurableUserTypeMap = new Hashtable();
		} else {
			configurableUserTypeMap.clear();
		}
		try {
			// descriptor type 22: configurable user types
			Collection tmp = (Collection) ServiceManager.instance().readDescriptor((short) 22);
			BaseDescriptor d;
			for (Iterator iter = tmp.iterator(); iter.hasNext();) {
				d = (BaseDescriptor) iter.next();
				configurableUserTypeMap.put(new Integer(d.getId()), d);
			}
		} catch (RemoteException re) {
			GuiLogger.error(ConfigurableUserTypeEditor.class, "unable to read configurableUserTypes");
			GuiLogger.printEx(re);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java. awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		if (src.equals(doubleList.getNorthButton())) {
			if (addTypes(doubleList.getRightSelectedValues())) {
				if (isArmed()) {
					setPropertyChanged(true);
				}
			}
		} else {
			if (src.equals(doubleList.getSouthButton())) {
				if (remTypes(doubleList.getLeftSelectedValues())) {
					if (isArmed()) {
						setPropertyChanged(true);
					}
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
	 */
	public JComponent getComponentEditor() {
		return doubleList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#setValue (java.lang.Object)
	 */
	public void setValue(Object value) {
		ConfigurableUserTypeList list = new ConfigurableUserTypeList(1000);
		if (value != null) {
			int[] a = (int[]) value;
			for (int i = 0; i < a.length; ++i) {
				if (a[i] != 0) {
					list.addType(getSelectedSite(), a[i]);
				}
			}
		}
		setTypes(list);
	}

	/**
	 * Sets the types.
	 * 
	 * @param types
	 *          the new types
	 */
	protected void setTypes(ConfigurableUserTypeList types) {
		GuiLogger.debug(ConfigurableUserTypeEditor.class, "set configurableUserTypes: " + types);
		Set typesSet;
		Integer key;
		Enumeration enumer;

		fullTypeList.removeAll();
		selTypeList.removeAll();

		for (enumer = configurableUserTypeMap.elements(); enumer.hasMoreElements();) {
			BaseDescriptor d = (BaseDescriptor) enumer.nextElement();
			fullTypeList.addType(d.getSite(), d.getId());
		}

		if (types != null) {
			for (Iterator iter = types.iterator(); iter.hasNext();) {
				key = (Integer) iter.next();
				int site = key.intValue();
				typesSet = new TreeSet(types.getType(site));
				selTypeList.addType(site, typesSet);
				fullTypeList.removeAll(site, (Set) typesSet);
			}
		}

		refreshLists();
	}

	/**
	 * Gets the selected site.
	 * 
	 * @return the selected site
	 */
	protected int getSelectedSite() {
		return getBean().getSite();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#getValue()
	 */
	public Object getValue() {
		selTypeList.removeEmptySites();
		Set s = selTypeList.getType(getSelectedSite());
		if (s == null) {
			s = new TreeSet();
		}
		Iterator iter = s.iterator();
		// al massimo 4 tipi
		int[] a = new int[4];

		int i = 0;
		while (iter.hasNext() && i < 4) {
			a[i++] = ((Integer) iter.next()).intValue();
		}
		return a;
	}

	/**
	 * aggiunge elementi al table model, convertendo in un certo modo l'id.
	 * 
	 * @param s
	 *          the s
	 * @param m
	 *          the m
	 */
	private void addAll(Set s, DefaultTableModel m) {
		m.setRowCount(0);
		if (s == null) {
			return;
		}
		// creo una collection ordinata
		List list = new LinkedList();
		Iterator iter = s.iterator();
		while (iter.hasNext()) {
			Object bean = configurableUserTypeMap.get(iter.next());
			if (bean != null) {
				list.add(bean);
			}
		}
		Collections.sort(list, ComparatorFactory.getDescriptorComparator());
		iter = list.iterator();
		while (iter.hasNext()) {
			m.addRow(new Object[] { iter.next() });
		}
	}

	/**
	 * Adds the types.
	 * 
	 * @param dd
	 *          the dd
	 * 
	 * @return true, if successful
	 */
	private boolean addTypes(Object[] dd) {
		if (dd == null || dd.length == 0) {
			return false;
		}
		boolean changed = false;
		for (int i = 0; i < dd.length; ++i) {
			changed |= addType((BaseDescriptor) dd[i]);
		}
		return changed;
	}

	/**
	 * Adds the type.
	 * 
	 * @param d
	 *          the d
	 * 
	 * @return true, if successful
	 */
	private boolean addType(BaseDescriptor d) {
		GuiLogger.debug(ConfigurableUserTypeEditor.class, "add configurableUserType: " + d);
		if (d == null) {
			return false;
		}
		int site = d.getSite();
		try {
			addType(selTypeList, site, d.getId());
			remType(fullTypeList, site, d.getId());
			refreshLists();
			return true;
		} catch (GuiException e) {
			return false;
		}
	}

	/**
	 * Refresh lists.
	 */
	protected void refreshLists() {
		GuiLogger.debug(ConfigurableUserTypeEditor.class, "refresh configurableUserType lists for site=" + getSelectedSite());
		addAll(selTypeList.getType(getSelectedSite()), doubleList.getLeftTableModel());
		addAll(fullTypeList.getType(getSelectedSite()), doubleList.getRightTableModel());
	}

	/**
	 * Rem types.
	 * 
	 * @param dd
	 *          the dd
	 * 
	 * @return true, if successful
	 */
	private boolean remTypes(Object[] dd) {
		if (dd == null || dd.length == 0) {
			return false;
		}
		boolean changed = false;
		for (int i = 0; i < dd.length; ++i) {
			changed |= remType((BaseDescriptor) dd[i]);
		}
		return changed;
	}

	/**
	 * Rem type.
	 * 
	 * @param d
	 *          the d
	 * 
	 * @return true, if successful
	 */
	private boolean remType(BaseDescriptor d) {
		if (d == null) {
			return false;
		}
		int site = d.getSite();
		try {
			addType(fullTypeList, site, d.getId());
			remType(selTypeList, site, d.getId());
			refreshLists();
			return true;
		} catch (GuiException e) {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#setReadOnly(boolean)
	 */
	public void setReadOnly(boolean flag) {
		setEnabled(!flag);
		if (!flag) {
			arm();
		}
		super.setReadOnly(flag);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#setEnabled(boolean)
	 */
	public void setEnabled(boolean flag) {
		doubleList.setEnabled(flag);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see axs.gui.bean.editors.PropertyEditor#destroy()
	 */
	public void destroy() {
		unregister(this);

		doubleList.getNorthButton().removeActionListener(this);
		doubleList.getSouthButton().removeActionListener(this);

		super.destroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * axs.client.event.ObjectChangeListener#objectChanged(axs.client.event.ObjectChangeEvent
	 * )
	 */
	public void objectChanged(ObjectChangeEvent event) {
		// descriptor type 22: configurable user types
		if (event.getBeanType() != 22) {
			return;
		}
		int evType = event.getEventType();
		switch (evType) {
		case 1: { // changed
			ConfigurableUserTypeList list = (ConfigurableUserTypeList) selTypeList.clone();
			loadTypes();
			setTypes(list);
			break;
		}
		case 0: { // added
			loadTypes();
			refreshLists();
			break;
		}
		case 2: { // deleted
			Integer id = new Integer(event.getBeanId());
			if (configurableUserTypeMap.containsKey(id)) {
				Descriptor d = (Descriptor) configurableUserTypeMap.remove(id);
				int site = d.getSite();
				remType(selTypeList, site, ((Descriptor) d).getId());
				remType(fullTypeList, site, ((Descriptor) d).getId());
				if (site == getSelectedSite()) {
					refreshLists();
				}
			}
			break;
		}
		default:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * axs.client.event.StatusChangeListener#statusChanged(axs.client.event.StatusChangeEvent
	 * )
	 */
	public void statusChanged(StatusChangeEvent e) {
		// do nothing
	}

	/**
	 * Adds the type.
	 * 
	 * @param classes
	 *          the classes
	 * @param site
	 *          the site
	 * @param type
	 *          the type
	 * 
	 * @throws GuiException
	 *           the gui exception
	 */
	private void addType(ConfigurableUserTypeList classes, int site, int type) throws GuiException {
		int maxAut = classes.getMaxTypes();
		Set s = classes.getType(site);
		if (s != null && s.size() == maxAut) {
			errorDialog(ResourceManager.getString("Dialog.error.maxAuthorizationsReached", new Object[] { new Integer(maxAut) }));
			throw new GuiException();
		}
		classes.addType(site, type);
	}

	/**
	 * Rem type.
	 * 
	 * @param classes
	 *          the classes
	 * @param site
	 *          the site
	 * @param type
	 *          the type
	 * 
	 * @return true, if successful
	 */
	private boolean remType(ConfigurableUserTypeList classes, int site, int type) {
		classes.delType(site, type);
		return true;
	}
}
