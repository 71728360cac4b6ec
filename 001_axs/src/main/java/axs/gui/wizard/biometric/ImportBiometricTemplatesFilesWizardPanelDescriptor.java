/*
 * First step of the biometric import. It collects the files picked in a multi-select file dialog
 * into a list shown on the panel and enables Next only while that list is not empty. The execute
 * step reads the collected files through getFiles.
 */
package axs.gui.wizard.biometric;

import axs.gui.managers.ResourceManager;
import axs.gui.wizard.WizardPanelDescriptor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Chooses the template files; the name of each file, without its extension, is the id of its user.
 */
public class ImportBiometricTemplatesFilesWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object nextId;
	private final DefaultListModel model = new DefaultListModel();

	public ImportBiometricTemplatesFilesWizardPanelDescriptor(Object id, Object nextId) {
		super(id, new JPanel(new BorderLayout()));
		this.nextId = nextId;
		JButton add = new JButton(ResourceManager.getString("add"));
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseFiles();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(add);
		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("ImportBiometricTemplatesWizard.files")));
		panel.add(new JScrollPane(new JList(model)), BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
	}

	private void chooseFiles() {
		JFileChooser chooser = new JFileChooser();
		chooser.setMultiSelectionEnabled(true);
		// Cancelling the chooser leaves the list and the buttons unchanged.
		if (chooser.showOpenDialog(getPanelComponent()) != JFileChooser.APPROVE_OPTION)
			return;
		File[] files = chooser.getSelectedFiles();
		for (int i = 0; i < files.length; i++) {
			// Files already in the list, compared by File equality, are not added twice.
			if (!model.contains(files[i]))
				model.addElement(files[i]);
		}
		getWizard().setNextFinishButtonEnabled(!model.isEmpty());
	}

	@Override
	public void displayingPanel() {
		// Reapplies the non-empty rule after the controller's reset has enabled Next because
		// nextId is set.
		getWizard().setNextFinishButtonEnabled(!model.isEmpty());
	}

	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}

	public List<File> getFiles() {
		// Builds a new list in display order, so changes to the returned list do not affect the
		// shown list.
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < model.size(); i++)
			files.add((File) model.get(i));
		return files;
	}
}
