/*
 * Builds the import's file step: a read-only path field, a Browse button and a label with the bean
 * count. Picking a file reads all of its beans at once into beans. getBeans hands that list to the
 * memento step, and createActions turns it into one table row per bean. Next is enabled only while
 * beans holds at least one bean, both after each choice and when the step is shown.
 */
package axs.gui.wizard.ie;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.object.beans.BeanKey;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.import_export.BeanReference;

import com.google.common.collect.Lists;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Step of the {@link ImportBeanWizard} that chooses and reads the export file.
 */
class ImportBeanFileWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object nextId;
	private final JTextField fileField = new JTextField(30);
	private final JLabel countLabel = new JLabel();
	/**
	 * Starts empty, so Next stays off until a file has been read.
	 */
	private List<ExtCoreBean> beans = Collections.emptyList();

	ImportBeanFileWizardPanelDescriptor(Object nextId) {
		super(ImportBeanWizard.FILE_PANEL, new JPanel(new BorderLayout(5, 5)));
		this.nextId = nextId;
		fileField.setEditable(false);
		JButton browse = new JButton(ResourceManager.getString("browse"));
		browse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chooseFile();
			}
		});
		JPanel row = new JPanel(new BorderLayout(5, 5));
		row.add(new JLabel(ResourceManager.getString("BeanImport.wizard.file")), BorderLayout.WEST);
		row.add(fileField, BorderLayout.CENTER);
		row.add(browse, BorderLayout.EAST);
		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("BeanImport.wizard.intro")));
		panel.add(row, BorderLayout.NORTH);
		panel.add(countLabel, BorderLayout.CENTER);
	}

	private void chooseFile() {
		JFileChooser chooser = new JFileChooser();
		// Cancelling the chooser keeps the earlier file and beans.
		if (chooser.showOpenDialog(getPanelComponent()) != JFileChooser.APPROVE_OPTION)
			return;
		File file = chooser.getSelectedFile();
		try {
			beans = BeanFile.read(file);
			fileField.setText(file.getAbsolutePath());
			countLabel.setText(ResourceManager.getString("BeanImport.wizard.count", Integer.valueOf(beans.size())));
		} catch (IOException e) {
			// A failed read, whether an IOException or a RuntimeException, drops any earlier beans
			// and clears the path and count, so an older file cannot go on to the next step.
			GuiLogger.printEx(e);
			beans = Collections.emptyList();
			fileField.setText("");
			countLabel.setText("");
			AxsDialogs.errorDialog(ResourceManager.getString("BeanImport.wizard.unreadable", file.getName()), e);
		} catch (RuntimeException e) {
			GuiLogger.printEx(e);
			beans = Collections.emptyList();
			fileField.setText("");
			countLabel.setText("");
			AxsDialogs.errorDialog(ResourceManager.getString("BeanImport.wizard.unreadable", file.getName()), e);
		}
		// A readable file with no beans also leaves Next off.
		getWizard().setNextFinishButtonEnabled(!beans.isEmpty());
	}

	@Override
	public void displayingPanel() {
		getWizard().setNextFinishButtonEnabled(!beans.isEmpty());
	}

	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}

	/**
	 * @return the beans read from the file, parents first
	 */
	List<ExtCoreBean> getBeans() {
		return beans;
	}

	/**
	 * @return an action for every bean read from the file
	 */
	List<ImportBeanAction> createActions() {
		List<BeanReference> references = new ArrayList<BeanReference>();
		for (ExtCoreBean bean : beans)
			references.add(new ExportedBeanReference(new BeanKey(bean.getType(), bean.getId()), bean.getName(), bean.getDescription()));
		// Lists.transform returns a lazy view that calls the closure again on each read, so the
		// copy into an ArrayList gives fixed ImportBeanAction objects, one per bean in file order.
		return new ArrayList<ImportBeanAction>(Lists.transform(references, new ImportBeanActionClosure()));
	}
}
