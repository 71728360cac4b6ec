package axs.gui.bean.editors.varied;

import axs.gui.managers.ResourceManager;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the outcome bits of a transaction as a colored mark, the outcome in words as tooltip:
 * green when performed, red when refused, orange with an anomaly or under duress.
 */
public class BitMaskAnalyserTableCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	private static final String MARK = "\u25CF";

	private final Color background;

	/**
	 * @param background the background of the cells, null for the background of the table
	 */
	public BitMaskAnalyserTableCellRenderer(Color background) {
		this.background = background;
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
		if (background != null && !isSelected) {
			setBackground(background);
		}
		if (!(value instanceof Number)) {
			setToolTipText(null);
			return this;
		}
		int bits = ((Number) value).intValue();
		setText(MARK);
		StringBuilder tip = new StringBuilder();
		if ((bits & LastTransactionsTableModel.BIT_PERFORMED) != 0) {
			setForeground(new Color(0, 150, 0));
			tip.append(ResourceManager.getString("transaction.performed"));
		} else {
			setForeground(Color.RED);
			tip.append(ResourceManager.getString("transaction.notPerformed"));
		}
		if ((bits & (LastTransactionsTableModel.BIT_ANOMALY | LastTransactionsTableModel.BIT_DURESS)) != 0) {
			setForeground(Color.ORANGE);
		}
		if ((bits & LastTransactionsTableModel.BIT_ANOMALY) != 0) {
			tip.append(", ").append(ResourceManager.getString("transaction.anomaly"));
		}
		if ((bits & LastTransactionsTableModel.BIT_APB_REQUESTED) != 0) {
			tip.append(", ").append(ResourceManager.getString((bits & LastTransactionsTableModel.BIT_APB_PERFORMED) != 0
				? "transaction.apbControlPerformed" : "transaction.apbControlNotPerformed"));
		}
		if ((bits & LastTransactionsTableModel.BIT_DURESS) != 0) {
			tip.append(", ").append(ResourceManager.getString("transaction.underDuress"));
		}
		setToolTipText(tip.toString());
		return this;
	}
}
