/*
 * Shows card readers in two columns: a reader cell drawn by a large bean renderer and a
 * fixed-width check column drawn by a boolean renderer. The model is given this table when it is
 * built. Two flags decide whether the renderers draw as enabled, and each setter pushes its flag
 * into them and then repaints.
 */
package axs.gui.components.table;

import axs.gui.listener.BeanTableMouseListener;
import axs.gui.swing.AxsTable;
import axs.gui.util.renderer.BeanLargeTableCellRenderer;
import axs.gui.util.renderer.BooleanTableRenderer;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class AxsCardReaderTable extends AxsTable {
	private static final long serialVersionUID = -5874098445409257714L;

	public static final int COLUMN_CARD_READER = 0;
	public static final int COLUMN_CHECK = 1;

	private boolean checkable = true;
	private boolean renderersEnabled = true;

	private TableCellRenderer cardReaderColumnCellRenderer;
	private TableCellRenderer checkColumnCellRenderer;

	public AxsCardReaderTable() {
		// The model has to be set first, because the column lookups below take their columns from
		// it.
		setModel(new CardReaderTableModel(this));

		cardReaderColumnCellRenderer = new BeanLargeTableCellRenderer();
		checkColumnCellRenderer = new BooleanTableRenderer();

		getColumnModel().getColumn(COLUMN_CARD_READER).setCellRenderer(cardReaderColumnCellRenderer);
		
		TableColumn column = getColumnModel().getColumn(COLUMN_CHECK);
		column.setCellRenderer(checkColumnCellRenderer);
		column.setPreferredWidth(100);
		column.setMaxWidth(100);
		// Preferred, max and min are all 100, so the check column stays exactly 100 pixels wide
		// when the table resizes.
		column.setMinWidth(100);

		// One listener object gets both click and motion events.
		BeanTableMouseListener listener = new BeanTableMouseListener(this);
		addMouseListener(listener);
		addMouseMotionListener(listener);
	}

	public boolean isCheckable() {
		return checkable;
	}
	
	public void setCheckable(boolean checkable) {
		this.checkable = checkable;

		((BooleanTableRenderer) checkColumnCellRenderer).setEnabled(this.isCheckable());
		
		repaint();
	}
	
	public void setRenderersEnabled(boolean renderersEnabled) {
		this.renderersEnabled = renderersEnabled;
		
		((BeanLargeTableCellRenderer) cardReaderColumnCellRenderer).setEnabled(renderersEnabled);
		((BooleanTableRenderer) checkColumnCellRenderer).setEnabled(this.isCheckable() && renderersEnabled);
		
		repaint();
	}

	// Accessor for the table model
	static boolean access$100(AxsCardReaderTable table) {
		// Returns the flag last set by setRenderersEnabled, which starts as true.
		return table.renderersEnabled;
	}
}
