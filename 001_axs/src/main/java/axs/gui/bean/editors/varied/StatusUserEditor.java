/*
 * Shows a system user's enabled or disabled state, joined with a zone string, as one row in a
 * one-column table. build registers for object change events, creates the table and reads the bean
 * once. Each objectChanged call reads the bean again. The private status setter and the public
 * setValueZoneUser each store their own part and rebuild the row, so the row pairs the latest
 * values of both. getValue and setValue hold no data.
 */
package axs.gui.bean.editors.varied;

import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.SystemUserBean;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

public class StatusUserEditor  extends PropertyEditor
	implements ObjectChangeListener {

	private JPanel panel;
	private AxsTable table;
	private DefaultTableModel tableModel;
	private String zoneUser;
	private String statusUser; 

	//----------------------------------------------
	//auxiliary table model class
	private class StatusTableModel extends DefaultTableModel {
		public StatusTableModel() {
			// Starts with one column and no rows; only reloadValueTable adds rows.
			super(new Object[]{"column"}, 0);
		}
		@Override
		public Class<?> getColumnClass(int columnIndex) {
			return String.class;
		}
		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			// the table is read-only
			return false;
		}
	}
	//----------------------------------------------
	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public void setValue(Object value) {

	}

	@Override
	public JComponent getComponentEditor() {
		return new JScrollPane(table);
	}


	@Override
	public void build() {
		super.build();
	    //to receive object update notifies
	    this.register(this);
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
		
		this.tableModel = new StatusTableModel();

		// the table, passing the model to the constructor
		this.table = new AxsTable(this.tableModel);
		table.setShowVerticalLines(false);
		table.setSize(200, 100);
		//reload value
		reloadValueStatusUser();
	}
	
	private void setValueStatusUser(String statusUser) {
		this.statusUser = statusUser;
		reloadValueTable();
	}
	public void setValueZoneUser(String zoneUser) {
		this.zoneUser = zoneUser;
		reloadValueTable();
	}
	private void reloadValueTable() {
		// For example, the enabled resource text and a zone of Z1 give the text "<enabled text> -
		// Z1".
		String value = this.statusUser + " - " + this.zoneUser;
		// Clearing the rows first keeps exactly one row, so each reload replaces the old row
		// instead of adding another.
		tableModel.setRowCount(0);
		final Object[] row = new Object[1];
		row[0] = value;
		tableModel.addRow(row);
	}
	public void reloadValueStatusUser() {
		SystemUserBean user = null;
		// A failed bean read is logged and handled like a missing user, so the row is still
		// rebuilt.
		try {
			user = (SystemUserBean)getBean();
		} catch (Exception ex) {
			GuiLogger.error(StatusUserEditor.class, "error reading bean [id="+getBeanId()+" type="+getBeanType()+"]");
			GuiLogger.printEx(ex);
		}
		String value = new String();
		if (user != null ) {
		// The user's enabled flag picks one of two localized resource strings.
		value = user.isEnabled() ? ResourceManager.getString("StatusUser.enabled") 
		: ResourceManager.getString("StatusUser.disabled");	
		}
		this.setValueStatusUser(value);
	}
    @Override
    public void destroy() {
        // Unregistering before dropping the model stops objectChanged from rebuilding a table that
        // has been released.
        this.unregister(this);
        tableModel = null;
        table.destroy();
        table = null;
        super.destroy();
    }

	@Override
	public void objectChanged(ObjectChangeEvent ev) {
		this.reloadValueStatusUser();
	}

}
