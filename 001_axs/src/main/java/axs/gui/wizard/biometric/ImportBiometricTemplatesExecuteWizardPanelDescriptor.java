/*
 * Final step of the biometric import. Its Import button takes the file list from the files step
 * and, on an InterruptibleWorker, stores each file's bytes as a template of the user whose id is
 * the file name, logging one line per file and a summary. While the import runs, Back, Cancel and
 * Import are off. Both of the worker's completion callbacks mark the step executed, keep Back off
 * and enable Finish, so the wizard can then only be finished.
 */
package axs.gui.wizard.biometric;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.util.ByteStore;
import axs.wsm.beans.ExtBiometricTemplateBean;
import axs.wsm.beans.ExtCoreBean;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Stores the content of every chosen file as the first template of the user named by the file.
 */
public class ImportBiometricTemplatesExecuteWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object backId;
	private final short userType;
	private final ImportBiometricTemplatesFilesWizardPanelDescriptor files;
	private final JTextArea logArea = new JTextArea();
	private final JButton importButton;
	/**
	 * Volatile, so a value set from the worker's callbacks is visible to every thread that reads
	 * it.
	 */
	private volatile boolean executed;

	public ImportBiometricTemplatesExecuteWizardPanelDescriptor(Object id, Object backId, short userType,
			ImportBiometricTemplatesFilesWizardPanelDescriptor files) {
		super(id, new JPanel(new BorderLayout()));
		this.backId = backId;
		this.userType = userType;
		this.files = files;
		logArea.setEditable(false);
		importButton = new JButton(ResourceManager.getString("ImportBiometricTemplatesWizard.import"));
		importButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startImport();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(importButton);
		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("GroupWizard.execution")));
		panel.add(buttons, BorderLayout.NORTH);
		panel.add(new JScrollPane(logArea), BorderLayout.CENTER);
	}

	@Override
	public Object getBackPanelDescriptor() {
		// After an import this returns null, which makes the button reset disable Back, so the
		// step cannot be left backwards.
		return executed ? null : backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return FINISH;
	}

	@Override
	public void displayingPanel() {
		// The controller enabled Finish because the next id is always FINISH; this turns Finish
		// off again until an import has run, and offers Import only once.
		importButton.setEnabled(!executed);
		getWizard().setNextFinishButtonEnabled(executed);
	}

	private void log(String key, Object... args) {
		final String line = ResourceManager.getString(key, args);
		// log is called from the worker, so each append is posted to the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				logArea.append(line);
				logArea.append("\n");
			}
		});
	}

	private void startImport() {
		final List<File> list = files.getFiles();
		importButton.setEnabled(false);
		getWizard().setBackButtonEnabled(false);
		getWizard().setCancelButtonEnabled(false);
		new InterruptibleWorker() {
			protected Object doWork() throws Throwable {
				int imported = 0;
				for (File file : list) {
					try {
						importTemplate(file);
						log("ImportBiometricTemplatesWizard.log.imported", file.getName());
						imported++;
					} catch (Exception e) {
						GuiLogger.printEx(e);
						log("ImportBiometricTemplatesWizard.log.failed", file.getName(), e.getMessage());
					}
				}
				// The second number counts failures; for example, 5 files with 1 failure log 4 and
				// 1.
				log("GroupWizard.log.end", Integer.valueOf(imported), Integer.valueOf(list.size() - imported));
				return null;
			}

			protected void allRight() {
				importEnded();
			}

			protected void exceptionOccurred(Throwable t) {
				GuiLogger.printEx(t);
				importEnded();
			}
		}.start();
	}

	private void importTemplate(File file) throws Exception {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// The id is the name up to its last dot: "1234.tpl" and "1234" both give 1234, while
		// "12.34.tpl" gives "12.34", which fails to parse and is logged as a failed file.
		int userId = Integer.parseInt(dot < 0 ? name : name.substring(0, dot));
		ExtCoreBean user = ServiceManager.instance().readBean(userId, userType);
		// A missing user makes the file fail, with the user id in the message.
		if (user == null)
			throw new Exception(ResourceManager.getString("ImportBiometricTemplatesWizard.noUser", Integer.valueOf(userId)));
		byte[] data = Files.readAllBytes(file.toPath());
		ExtBiometricTemplateBean template = new ExtBiometricTemplateBean();
		template.setType((short) 95);
		template.setId(userId);
		template.setName(user.getName());
		template.setTemplate(new ByteStore(data));
		template.setTemplateSize(data.length);
		// The template is stored as number 1, with slot 0 marked filled and enrolled at the
		// current time.
		template.setTemplateNumber((byte) 1);
		template.setFill(0, true);
		template.setEnrollDate(0, new Date());
		ServiceManager.instance().writeBean(template);
	}

	/**
	 * Cancel is left disabled here, so after the import the wizard is ended with Finish.
	 */
	private void importEnded() {
		executed = true;
		getWizard().setBackButtonEnabled(false);
		getWizard().setNextFinishButtonEnabled(true);
	}
}
