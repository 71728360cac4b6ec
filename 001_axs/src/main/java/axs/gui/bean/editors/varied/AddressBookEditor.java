/*
 * Edits an address book that holds per-site contact details: a table lists every site with a check
 * box, and text fields below show the contact of the selected site. Sites are loaded into the
 * table once in build, and setValue then ticks the sites present in the given book and loads the
 * selected site's entry into the fields. Picking another row first writes the fields back into the
 * previous site's entry, so edits move between sites through the shared contacts book and
 * selectedSiteId. Ticking or unticking a row adds or removes that site in the book, and getValue
 * returns the book after committing the open entry.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.components.AxsEmailValidateField;
import axs.gui.components.table.CheckSitesTable;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.AddressBook;
import axs.wsm.beans.AddressBookEntry;
import axs.wsm.data.XPassSettings;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

public class AddressBookEditor extends PropertyEditor implements ActionListener, ListSelectionListener,
		TableModelListener {
	/**
	 * Preferred size of every text field and the email field, 250 wide by 25 high.
	 */
	private static final Dimension		fieldSize			= new Dimension(250, 25);
	private JPanel						panel;
	private AxsTable					sitesTable;
	private JCheckBox					visitable;
	private JTextField					building;
	private JTextField					floor;
	private JTextField					office;
	private JTextField					room;
	private JTextField					officeTel;
	private JTextField					mobileTel;
	private JTextField					fax;
	private JTextField					pager;
	private AxsEmailValidateField		email;
	private AddressBook					contacts;
	/**
	 * Snapshot of the last value passed to setValue; it stays set until getValue clears it, so
	 * repeated setValue calls rebuild contacts from this snapshot.
	 */
	private AddressBook					oldContacts;
	/**
	 * Id of the site whose entry the fields currently show; it starts at zero until a row is
	 * selected.
	 */
	private int							selectedSiteId;
	private FieldChangeListener			fieldListener;
	private TableModelListener			tableListener;
	private JLabel						lblMobileTel;
	private JLabel						lblFax;
	private JLabel						lblPager;
	private JLabel						lblEmail;
	/**
	 * Loaded once per editor instance when it is constructed, before build runs; loadSettings is
	 * static so it can be called from this initializer.
	 */
	private final XPassSettings			sett			= loadSettings();

	@Override
	public void build() {
		super.build();
		panel = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();

		sitesTable = new CheckSitesTable();
		// This editor listens to the table model from build onward, so tableChanged also runs when
		// setValue ticks or unticks rows, even before arm.
		sitesTable.getSelectionModel().addListSelectionListener(this);
		sitesTable.getModel().addTableModelListener(this);
		try {
			Collection sites = ServiceManager.instance().getCompleteSiteList();
			if (sites != null) {
				BaseDescriptor[] buffer = WithDescriptionOrderBeanComboEditor.orderDescriptorsWithoutAny(
						(short) 13, sites);
				DefaultTableModel model = (DefaultTableModel) sitesTable.getModel();
				Boolean enabled = Boolean.FALSE;
				// add all sites to table, unchecked
				for (BaseDescriptor aBuffer : buffer) {
					model.addRow(new Object[] { aBuffer, enabled });
				}
			}
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
			errorDialog(ResourceManager.getString("Dialog.error.unableToLoadSiteList"), ex);
		}

		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(2, 1, 0, 5);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		// Row 0 holds the table across the whole width; the remaining rows put a label in column 0
		// and its field in column 1.
		panel.add(new JScrollPane(sitesTable), constraints);
		constraints.gridwidth = 1;

		// Visitable
		addLabel(constraints, 1, "User.visitable");
		visitable = new JCheckBox();
		constraints.gridx = 1;
		constraints.anchor = GridBagConstraints.EAST;
		panel.add(visitable, constraints);

		// Building
		addLabel(constraints, 2, "User.building");
		building = addTextField(constraints, 2);

		// Floor
		addLabel(constraints, 3, "User.floor");
		floor = addTextField(constraints, 3);

		// Office
		addLabel(constraints, 4, "User.office");		
		office = addTextField(constraints, 4);
		
		// Room
		addLabel(constraints, 5, "User.room");			
		room = addTextField(constraints, 5);

		// Office telephone
		addLabel(constraints, 6, "User.officeTelephone");
		officeTel = addTextField(constraints, 6);

		// Mobile telephone
		lblMobileTel = addLabel(constraints, 7, "User.mobileTelephone");
		mobileTel = addTextField(constraints, 7);
		// Fax
		lblFax = addLabel(constraints, 8, "User.fax");
		fax = addTextField(constraints, 8);

		// Pager
		lblPager = addLabel(constraints, 9, "User.pager");
		pager = addTextField(constraints, 9);

		// Email
		lblEmail = addLabel(constraints, 10, "User.email");
		email = new AxsEmailValidateField();
		email.setPreferredSize(fieldSize);
		constraints.gridx = 1;
		constraints.anchor = GridBagConstraints.EAST;
		panel.add(email, constraints);

		setVisibleMarginalFields();            
		
		contacts = new AddressBook();
	}

	/**
	 * Shares and changes the caller's constraints object: column 0, the given row, WEST anchor, so
	 * the next component added sets its own column and anchor.
	 */
	private JLabel addLabel(GridBagConstraints constraints, int row, String key) {
		constraints.gridx = 0;
		constraints.gridy = row;
		constraints.anchor = GridBagConstraints.WEST;
		JLabel lbl = new JLabel(ResourceManager.getString(key));
		panel.add(lbl, constraints);
		return lbl;
	}

	/**
	 * Sets column 1, the given row and EAST anchor on the shared constraints, and adds a
	 * copy/cut/paste popup to the field.
	 */
	private JTextField addTextField(GridBagConstraints constraints, int row) {
		JTextField field;
		field = new JTextField();
		field.setPreferredSize(fieldSize);
		constraints.gridx = 1;
		constraints.gridy = row;
		constraints.anchor = GridBagConstraints.EAST;
		field.addMouseListener(new CopyCutPasteMenu());
		panel.add(field, constraints);
		return field;
	}

	// shows or hides the marginal fields according to the settings
	private void setVisibleMarginalFields() {
		// When the setting is false the mobile, fax, pager and email rows are hidden, but their
		// values are still loaded and committed.
		boolean marginalFields = sett.isShowAdressBookMarginalFields();
		lblMobileTel.setVisible(marginalFields);
		mobileTel.setVisible(marginalFields);
		lblFax.setVisible(marginalFields);
		fax.setVisible(marginalFields);
		lblPager.setVisible(marginalFields);
		pager.setVisible(marginalFields);
		lblEmail.setVisible(marginalFields);
		email.setVisible(marginalFields);
	}

	private static XPassSettings loadSettings() {
		GuiLogger.debug(AddressBookEditor.class, "load reception settings");		
		XPassSettings sett = new XPassSettings();
		ServiceManager.instance().loadSettings(XPassSettings.XPASS_SETTINGS_NAME, sett);
		GuiLogger.debug(AddressBookEditor.class, "reception settings: " + sett);
		return sett;
	}

	@Override
	public void arm() {
		// The isArmed guard stops a second call from adding the closure and field listeners twice.
		if (!isArmed()) {
			tableListener = new AddressBookEditorClosure(this);
			fieldListener = new FieldChangeListener(this, this);
			sitesTable.getModel().addTableModelListener(tableListener);
			visitable.addActionListener(this);
			fieldListener.arm(building);
			fieldListener.arm(floor);
			fieldListener.arm(office);	
			fieldListener.arm(room);
			fieldListener.arm(officeTel);
			fieldListener.arm(mobileTel);
			fieldListener.arm(fax);
			fieldListener.arm(pager);
			fieldListener.arm(email);
		}
		super.arm();
	}

	@Override
	public void destroy() {
		if (isArmed()) {
			// Removes only the listeners added in arm; the table listener added in build stays
			// registered.
			sitesTable.getModel().removeTableModelListener(tableListener);
			visitable.removeActionListener(this);
			fieldListener.disarm(building);
			fieldListener.disarm(floor);
			fieldListener.disarm(office);
			fieldListener.disarm(room);
			fieldListener.disarm(officeTel);
			fieldListener.disarm(mobileTel);
			fieldListener.disarm(fax);
			fieldListener.disarm(pager);
			fieldListener.disarm(email);
		}
		super.destroy();
	}

	private void setFieldsEnabled(boolean enabled) {
		// A read-only editor keeps every field disabled, whatever the caller asks.
		if (isReadOnly())
			enabled = false;
		visitable.setEnabled(enabled);
		building.setEnabled(enabled);
		floor.setEnabled(enabled);
		office.setEnabled(enabled);
		room.setEnabled(enabled);
		officeTel.setEnabled(enabled);
		mobileTel.setEnabled(enabled);
		fax.setEnabled(enabled);
		pager.setEnabled(enabled);
		email.setEnabled(enabled);
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		setEnabled(!readOnly);
		if (!readOnly)
			arm();
		super.setReadOnly(readOnly);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// The site table follows the same flag, but only the detail fields are also forced off by
		// read-only mode.
		sitesTable.setEnabled(enabled);
		setFieldsEnabled(enabled);
	}

	@Override
	public JComponent getComponentEditor() {
		return panel;
	}

	/**
	 * Copies the trimmed field text into the entry for siteId; a site with no entry in the book,
	 * such as an unticked one, is left untouched.
	 */
	private void commitContactsList(int siteId) {
		AddressBookEntry contact = contacts.getContact(siteId);
		if (contact != null) {
			GuiLogger.debug(AddressBookEditor.class, "commit site contacts: " + siteId);
			contact.setVisitable(visitable.isSelected());
			contact.setBuilding(building.getText().trim());
			contact.setFloor(floor.getText().trim());
			contact.setOffice(office.getText().trim());			
			contact.setRoom(room.getText().trim());
			contact.setOfficeTel(officeTel.getText().trim());
			contact.setMobileTel(mobileTel.getText().trim());
			contact.setFax(fax.getText().trim());
			contact.setPager(pager.getText().trim());
			contact.setEmail(email.getText().trim());
			GuiLogger.debug(AddressBookEditor.class, "committed contacts: " + contact);
		}
	}

	private void setFields(AddressBookEntry contact) {
		if (contact == null) {
			GuiLogger.debug(AddressBookEditor.class, "reset fields");
			visitable.setSelected(false);
			building.setText("");
			floor.setText("");
			office.setText("");			
			room.setText("");
			officeTel.setText("");
			mobileTel.setText("");
			fax.setText("");
			pager.setText("");
			email.setText("");
		} else {
			GuiLogger.debug(AddressBookEditor.class, "set fields: " + contact);
			visitable.setSelected(contact.isVisitable());
			building.setText(contact.getBuilding());
			floor.setText(contact.getFloor());
			office.setText(contact.getOffice());			
			room.setText(contact.getRoom());
			officeTel.setText(contact.getOfficeTel());
			mobileTel.setText(contact.getMobileTel());
			fax.setText(contact.getFax());
			pager.setText(contact.getPager());
			email.setText(contact.getEmail());
		}
		// Fields are editable only when the site has an entry, so an unticked site shows empty,
		// disabled fields.
		setFieldsEnabled(contact != null);
	}

	private void loadContactsList(int siteId) {
		GuiLogger.debug(AddressBookEditor.class, "load contacts for site: " + siteId);
		setFields(contacts.getContact(siteId));
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		ListSelectionModel model = (ListSelectionModel) e.getSource();
		// Events with an empty selection are ignored, so the fields keep showing the last selected
		// site.
		if (!model.isSelectionEmpty()) {
			// The previous site is committed before the new one is loaded; without this the edits
			// made for it would be overwritten by loadContactsList.
			commitContactsList(selectedSiteId);
			// With several rows selected, only the lowest selected row is shown.
			int selectedRow = model.getMinSelectionIndex();
			Descriptor descr = (Descriptor) sitesTable.getModel().getValueAt(selectedRow, 0);
			int siteId = descr.getId();
			loadContactsList(siteId);
			selectedSiteId = siteId;
		}
	}

	@Override
	public Object getValue() {
		commitContactsList(selectedSiteId);
		// Clearing the snapshot makes the next setValue clone the value it receives instead of the
		// old snapshot.
		oldContacts = null;
		GuiLogger.debug(AddressBookEditor.class, "write address book: " + contacts);
		return contacts;
	}

	@Override
	public void setValue(Object value) {
		GuiLogger.debug(AddressBookEditor.class, "read address book: " + value);
		if (value == null)
			return;
		// The snapshot is taken only once; for example, calling setValue with book A and then book
		// B before any getValue reloads from A, dropping unsaved edits and ignoring B.
		if (oldContacts == null)
			oldContacts = ((AddressBook) value).clone();
		contacts = (AddressBook) oldContacts.clone();
		int count = sitesTable.getRowCount();

		// check/uncheck sites list
		for (int i = 0; i < count; i++) {
			Descriptor descr = (Descriptor) sitesTable.getModel().getValueAt(i, 0);
			int siteId = descr.getId();
			// Each setValueAt fires tableChanged, which enables or disables the site in contacts
			// again, matching what the book already holds.
			if (contacts.getSites().contains(new Integer(siteId))) {
				sitesTable.getModel().setValueAt(Boolean.TRUE, i, 1);
			} else {
				sitesTable.getModel().setValueAt(Boolean.FALSE, i, 1);
			}
		}

		// When nothing is selected, row 0 is selected; this fires valueChanged, which commits the
		// fields into selectedSiteId's entry and updates selectedSiteId.
		if (sitesTable.getSelectedRow() == -1 && sitesTable.getRowCount() > 0)
			sitesTable.getSelectionModel().setSelectionInterval(0, 0);
		int selectedRow = sitesTable.getSelectedRow();
		if (selectedRow != -1) {
			Descriptor descr = (Descriptor) sitesTable.getModel().getValueAt(selectedRow, 0);
			int siteId = descr.getId();
			loadContactsList(siteId);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Fired by the visitable check box, which marks the property as changed.
		setPropertyChanged(true);
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		int row = e.getFirstRow();
		int column = e.getColumn();
		// Only edits to the check column matter; events for whole rows, such as those fired when
		// build adds rows, are ignored.
		if (column == 1) {
			boolean enabled = ((Boolean) sitesTable.getModel().getValueAt(row, column)).booleanValue();
			Descriptor descr = (Descriptor) sitesTable.getModel().getValueAt(row, 0);
			int siteId = descr.getId();

			if (enabled)
				contacts.enableSite(siteId);
			else
				contacts.disableSite(siteId);
			// Reloading the selected site enables or clears its fields right after it is ticked or
			// unticked.
			if (siteId == selectedSiteId)
				loadContactsList(siteId);
		}
	}
}
