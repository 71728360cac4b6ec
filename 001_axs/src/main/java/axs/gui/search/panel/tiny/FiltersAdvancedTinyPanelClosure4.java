/*
 * Copies the checkbox state from access$000 into useProjections and sets wizard to null. Print
 * options, when present, are shown only while projections are on, and then the panel lays itself
 * out again.
 */
package axs.gui.search.panel.tiny;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

class FiltersAdvancedTinyPanelClosure4 implements ActionListener {

	final FiltersAdvancedTinyPanel panel;

	FiltersAdvancedTinyPanelClosure4(FiltersAdvancedTinyPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.useProjections = FiltersAdvancedTinyPanel.access$000(panel).isSelected();
		panel.wizard = null;
		JPanel printOptions = FiltersAdvancedTinyPanel.access$100(panel);
		if (printOptions != null)
			printOptions.setVisible(panel.useProjections);
		panel.revalidate();
		panel.repaint();
	}
}
