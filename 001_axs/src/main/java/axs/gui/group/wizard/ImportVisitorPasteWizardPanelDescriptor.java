/*
 * Holds a text area for tab-separated rows and turns its text into rows of trimmed cells on
 * demand; the execute step calls getRows when its import starts. Every change to the text
 * re-checks whether Next is enabled.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.wizard.WizardPanelDescriptor;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Receives the rows of the visitors, pasted from a spreadsheet: last name, first name, identifier and e-mail
 * separated by tabs.
 */
public class ImportVisitorPasteWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object nextId;
	private final JTextArea textArea = new JTextArea();

	public ImportVisitorPasteWizardPanelDescriptor(Object id, Object nextId) {
		super(id, new JPanel(new BorderLayout(5, 5)));
		this.nextId = nextId;
		textArea.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				updateButtons();
			}

			public void removeUpdate(DocumentEvent e) {
				updateButtons();
			}

			public void changedUpdate(DocumentEvent e) {
				updateButtons();
			}
		});
		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("ImportVisitorWizard.paste")));
		panel.add(new JLabel(ResourceManager.getString("ImportVisitorWizard.columns")), BorderLayout.NORTH);
		panel.add(new JScrollPane(textArea), BorderLayout.CENTER);
	}

	/**
	 * Next is enabled only while at least one non-blank line exists; the null check covers
	 * document events before a wizard is attached.
	 */
	private void updateButtons() {
		if (getWizard() != null)
			getWizard().setNextFinishButtonEnabled(!getRows().isEmpty());
	}

	@Override
	public void displayingPanel() {
		updateButtons();
	}

	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}

	/**
	 * @return the cells of the pasted rows that are not empty
	 */
	public List<String[]> getRows() {
		// Lines are split on newline and cells on tab, and each cell is trimmed, which also drops
		// a trailing carriage return. Blank lines are skipped: "Doe<tab>John", an empty line, then
		// " Smith <tab>" give [Doe, John] and [Smith, ""].
		List<String[]> rows = new ArrayList<String[]>();
		Splitter splitter = Splitter.on('\t').trimResults();
		String[] lines = textArea.getText().split("\n");
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].trim().length() == 0)
				continue;
			List<String> cells = Lists.newArrayList(splitter.split(lines[i]));
			rows.add(cells.toArray(new String[cells.size()]));
		}
		return rows;
	}
}
