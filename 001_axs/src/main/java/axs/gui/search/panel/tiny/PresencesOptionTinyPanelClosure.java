/*
 * Applies the state of the checkbox from access$000 to the other controls. When it is selected,
 * the date fields from access$100 and access$200 are disabled, column 7 is collapsed, and the
 * toggles from access$500 and access$600 are unselected and disabled. When it is cleared, the
 * dates are enabled and reset to the start and end given at construction, and column 7 is
 * restored.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JTable;

class PresencesOptionTinyPanelClosure implements ActionListener {

	final PresencesOptionTinyPanel panel;
	final Date start;
	final Date end;

	PresencesOptionTinyPanelClosure(PresencesOptionTinyPanel panel, Date start, Date end) {
		this.panel = panel;
		this.start = start;
		this.end = end;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		boolean now = PresencesOptionTinyPanel.access$000(panel).isSelected();
		PresencesOptionTinyPanel.access$100(panel).setEnabled(!now);
		PresencesOptionTinyPanel.access$200(panel).setEnabled(!now);
		if (!now) {
			if (start != null)
				PresencesOptionTinyPanel.access$100(panel).setDate(start);
			if (end != null)
				PresencesOptionTinyPanel.access$200(panel).setDate(end);
		}

		JTable table = PresencesOptionTinyPanel.access$300(panel);
		// The column changes need more than 7 columns, so that index 7 exists, and also need
		// isShowDateExitField from access$400 to be true.
		if (table != null && table.getColumnModel().getColumnCount() > 7
				&& PresencesOptionTinyPanel.access$400().isShowDateExitField()) {
			if (now) {
				table.getColumnModel().getColumn(7).setResizable(false);
				// Setting maximum and preferred width to 0 with resizing off hides column 7
				// without removing it from the model; column 6 changes its header to match.
				table.getColumnModel().getColumn(7).setMaxWidth(0);
				table.getColumnModel().getColumn(7).setPreferredWidth(0);
				table.getColumnModel().getColumn(6).setHeaderValue(ResourceManager.getString("PresentsZone.tableColumn.date"));
			}
			else {
				table.getColumnModel().getColumn(7).setResizable(true);
				table.getColumnModel().getColumn(7).setMaxWidth(150);
				table.getColumnModel().getColumn(7).setPreferredWidth(150);
				table.getColumnModel().getColumn(6).setHeaderValue(ResourceManager.getString("PresentsZone.tableColumn.date.firstEnter"));
			}
			table.getTableHeader().repaint();
		}

		PresencesOptionTinyPanel.access$500(panel).setEnabled(!now);
		if (now)
			PresencesOptionTinyPanel.access$500(panel).setSelected(false);
		if (now && PresencesOptionTinyPanel.access$600(panel) != null) {
			PresencesOptionTinyPanel.access$600(panel).setSelected(false);
			PresencesOptionTinyPanel.access$600(panel).setEnabled(false);
		}
	}
}
