package axs.gui.components.dialogs;

import axs.gui.components.panels.OperatorJournalEditorPanel;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiConstants;
import axs.wsm.beans.OperatorJournalBean;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Frame in which the operator writes a new entry of the operator journal.
 */
public class OperatorJournalCreatorFrame extends JFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final OperatorJournalEditorPanel editor;

	private final JButton saveButton;

	private final JButton cancelButton;

	public OperatorJournalCreatorFrame() {
		super(ResourceManager.getString("OperatorJournal.newEntry"));
		editor = new OperatorJournalEditorPanel();
		// The editor gets a freshly built bean, so every frame starts a new entry rather than
		// editing an existing one.
		editor.setBean(new OperatorJournalBean());
		saveButton = new JButton(ResourceManager.getString("save"));
		cancelButton = new JButton(ResourceManager.getString("cancel"));
		saveButton.addActionListener(this);
		cancelButton.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(saveButton);
		buttons.add(cancelButton);
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		panel.add(editor, BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(panel);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(GuiManager.getFrame());
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == saveButton) {
			// Save is disabled before the closure starts, so a second click cannot start a second
			// save while the first runs. The button is handed to the closure.
			saveButton.setEnabled(false);
			setCursor(GuiConstants.WAIT_CURSOR);
			new OperatorJournalCreatorFrameClosure1x1(this, saveButton).start();
		} else {
			// Any other source, that is cancel, closes the frame without saving.
			setVisible(false);
			dispose();
		}
	}

	/**
	 * Static access to the private editor for classes outside this one.
	 */
	static OperatorJournalEditorPanel _access$000(OperatorJournalCreatorFrame frame) {
		return frame.editor;
	}
}
