/*
 * Lists entries in a name column and a description column, and only the name column gets a custom
 * renderer. setRenderersEnabled toggles that single renderer and repaints, without storing a flag
 * of its own.
 */
package axs.gui.components.table;

import axs.gui.listener.BeanTableMouseListener;
import axs.gui.swing.AxsTable;
import axs.gui.util.renderer.BeanLargeTableCellRenderer;

import java.awt.Dimension;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class LocationTerminalTable extends AxsTable {

	private static final long serialVersionUID = -3652899859455203537L;

	public static final int COLUMN_NAME = 0;
	public static final int COLUMN_DESCRIPTION = 1;

	private TableCellRenderer nameColumnCellRenderer;

	public LocationTerminalTable() {
		setModel(new LocationTerminalModel(this));
		setPreferredScrollableViewportSize(new Dimension(600,100));

		nameColumnCellRenderer = new BeanLargeTableCellRenderer();
		
		TableColumn column = getColumnModel().getColumn(COLUMN_NAME);
		column.setCellRenderer(nameColumnCellRenderer);
		column.setPreferredWidth(100);
		column.setMaxWidth(800);
		// The minimum of 400 is above the preferred 100 set above, so Swing raises the preferred
		// width to 400, and the column can then range from 400 to 800 pixels.
		column.setMinWidth(400);

		BeanTableMouseListener listener = new BeanTableMouseListener(this);
		addMouseListener(listener);
		addMouseMotionListener(listener);
	}
	
	public void setRenderersEnabled(boolean enabled) {
		((BeanLargeTableCellRenderer) nameColumnCellRenderer).setEnabled(enabled);
		
		repaint();
	}
}
