/*
 * Shows sites with a check column and is built like the card reader table, but uses
 * SitesTableModel and a 600 by 100 viewport. Its final renderer fields have their concrete types,
 * so the setters need no casts. The header texts come from getColumnNames, which a subclass can
 * override to relabel the first column.
 */
package axs.gui.components.table;

import axs.gui.listener.BeanTableMouseListener;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.renderer.BeanLargeTableCellRenderer;
import axs.gui.util.renderer.BooleanTableRenderer;

import com.google.common.collect.ImmutableList;

import java.awt.Dimension;

import javax.swing.table.TableColumn;

public class CheckSitesTable extends AxsTable {
	
	private static final long serialVersionUID = -3652899859455203537L;

	public static final int COLUMN_SITE = 0;
	public static final int COLUMN_CHECK = 1;

	private boolean checkable = true;
	private boolean renderersEnabled = true;

	private final BeanLargeTableCellRenderer siteColumnCellRenderer;
	private final BooleanTableRenderer checkColumnCellRenderer;

	public CheckSitesTable() {
		setModel(new SitesTableModel(this));
		// This is the size the enclosing scroll pane asks for, 600 wide and 100 high, not a hard
		// limit.
		setPreferredScrollableViewportSize(new Dimension(600,100));

		siteColumnCellRenderer = new BeanLargeTableCellRenderer();
		checkColumnCellRenderer = new BooleanTableRenderer();

		getColumnModel().getColumn(COLUMN_SITE).setCellRenderer(siteColumnCellRenderer);

		TableColumn column = getColumnModel().getColumn(COLUMN_CHECK);
		column.setCellRenderer(checkColumnCellRenderer);
		column.setPreferredWidth(100);
		column.setMaxWidth(100);
		// Setting max and min to 100 after the preferred width pins the column at 100 pixels.
		column.setMinWidth(100);

		BeanTableMouseListener listener = new BeanTableMouseListener(this);
		addMouseListener(listener);
		addMouseMotionListener(listener);
	}

	public boolean isCheckable() {
		return checkable;
	}
	
	public void setCheckable(boolean checkable) {
		this.checkable = checkable;

		checkColumnCellRenderer.setEnabled(isCheckable());
		
		repaint();
	}
	
	public void setRenderersEnabled(boolean enabled) {
		this.renderersEnabled = enabled;
		
		siteColumnCellRenderer.setEnabled(enabled);
		// Disabling the renderers turns the check column off even when the table is checkable.
		checkColumnCellRenderer.setEnabled(isCheckable() && enabled);
		
		repaint();
	}

	protected ImmutableList<String> getColumnNames() {
		// Each header label is read from ResourceManager by its key, with the site label first and
		// the enable label second.
		return ImmutableList.of(ResourceManager.getString("User.authorizations.tableColumn.site"),
							    ResourceManager.getString("User.authorizations.tableColumn.enable"));
	}

	// Accessor for the table model
	static boolean access$100(CheckSitesTable table) {
		// Returns the flag set by setRenderersEnabled, which starts as true.
		return table.renderersEnabled;
	}
}
