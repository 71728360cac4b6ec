/*
 * Step that lets the user pick the target folder for the exported photos. The text field is
 * read-only, so the folder chooser is the only way to set a folder, and getFolder reads the folder
 * back from that text. The Next button is enabled only once a folder has been chosen.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.wizard.WizardPanelDescriptor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Chooses the folder the photos are written to.
 */
public class ExportPhotosFolderWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object backId;
	private final Object nextId;
	private final JTextField folderField = new JTextField(30);

	public ExportPhotosFolderWizardPanelDescriptor(Object id, Object backId, Object nextId) {
		super(id, new JPanel(new BorderLayout(5, 5)));
		this.backId = backId;
		this.nextId = nextId;
		// Being read-only keeps the field holding either nothing or a path picked in the chooser.
		folderField.setEditable(false);
		JButton browse = new JButton(ResourceManager.getString("browse"));
		browse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseFolder();
			}
		});
		JPanel row = new JPanel(new BorderLayout(5, 5));
		row.add(folderField, BorderLayout.CENTER);
		row.add(browse, BorderLayout.EAST);
		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("ExportPhotosWizard.folder")));
		panel.add(row, BorderLayout.NORTH);
	}

	private void chooseFolder() {
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// Picking again opens the chooser in the folder chosen before.
		if (getFolder() != null)
			chooser.setCurrentDirectory(getFolder());
		if (chooser.showOpenDialog(getPanelComponent()) == JFileChooser.APPROVE_OPTION) {
			folderField.setText(chooser.getSelectedFile().getAbsolutePath());
			// Choosing a folder enables Next at once, without waiting for the panel to be shown
			// again.
			getWizard().setNextFinishButtonEnabled(true);
		}
	}

	@Override
	public void displayingPanel() {
		// Coming back to this step enables Next only if a folder is already set.
		getWizard().setNextFinishButtonEnabled(getFolder() != null);
	}

	@Override
	public Object getBackPanelDescriptor() {
		return backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}

	/**
	 * @return the chosen folder, null if none
	 */
	public File getFolder() {
		String text = folderField.getText();
		// Empty text means no folder has been chosen; the path is not checked here, and the
		// execute step's prepare makes sure it is a directory.
		return text == null || text.length() == 0 ? null : new File(text);
	}
}
