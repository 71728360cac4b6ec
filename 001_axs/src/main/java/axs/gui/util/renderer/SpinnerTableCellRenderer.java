/*
 * Renders table cells as a spinner bounded by min and max. One component instance serves every
 * cell and is loaded with that cell's value on each call.
 */
package axs.gui.util.renderer;

import axs.gui.swing.AxsSpinner;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class SpinnerTableCellRenderer extends AxsSpinner implements TableCellRenderer
{
    
    private static final long serialVersionUID = 7132083380701228182L;

    public SpinnerTableCellRenderer(int min, int max)
    {
        super(min, max);
    }

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, 
					boolean isSelected, boolean hasFocus, int row, int column) 
    {
		setValue(value);
		return this;
	}

}
