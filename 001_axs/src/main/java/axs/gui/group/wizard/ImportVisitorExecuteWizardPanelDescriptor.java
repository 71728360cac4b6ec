/*
 * Creates one bean of the wizard's bean type for each pasted row, fills it from the row's cells,
 * saves it through ServiceManager and appends a line per row to a read-only log. The import button
 * reads the rows from the paste step, disables the import, back and cancel buttons, and runs the
 * loop in an InterruptibleWorker. When the worker ends, normally or with an exception, importEnded
 * marks the step as executed and enables Finish.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.wsm.beans.BeanMetaData;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.HumanUserBean;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Creates a visitor for every pasted row and logs the outcome.
 */
public class ImportVisitorExecuteWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object backId;
	private final short beanType;
	private final ImportVisitorPasteWizardPanelDescriptor paste;
	private final JTextArea logArea = new JTextArea();
	private final JButton importButton;
	/**
	 * Set once by importEnded; volatile so that the value written when the worker ends is seen by
	 * whichever thread next reads it.
	 */
	private volatile boolean executed;

	public ImportVisitorExecuteWizardPanelDescriptor(Object id, Object backId, short beanType, ImportVisitorPasteWizardPanelDescriptor paste) {
		super(id, new JPanel(new BorderLayout()));
		this.backId = backId;
		this.beanType = beanType;
		this.paste = paste;
		logArea.setEditable(false);
		importButton = new JButton(ResourceManager.getString("ImportVisitorWizard.import"));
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
		// Once the import has run there is no back step, so the same rows cannot be imported
		// twice.
		return executed ? null : backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return FINISH;
	}

	@Override
	public void displayingPanel() {
		importButton.setEnabled(!executed);
		getWizard().setNextFinishButtonEnabled(executed);
	}

	/**
	 * Appends through invokeLater, so it can be called from the worker's loop as well as from the
	 * event thread.
	 */
	private void log(String key, Object... args) {
		final String line = ResourceManager.getString(key, args);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				logArea.append(line);
				logArea.append("\n");
			}
		});
	}

	private void startImport() {
		// Rows are read once, when the import starts, so later edits on the paste step change
		// nothing.
		final List<String[]> rows = paste.getRows();
		importButton.setEnabled(false);
		getWizard().setBackButtonEnabled(false);
		getWizard().setCancelButtonEnabled(false);
		new InterruptibleWorker() {
			protected Object doWork() throws Throwable {
				int imported = 0;
				// An exception for one row is logged with its 1-based row number and the loop goes
				// on; with 5 rows and 2 failures the end line gets 3 and 2.
				for (int i = 0; i < rows.size(); i++) {
					String[] cells = rows.get(i);
					try {
						// A fresh instance per row through the no-argument constructor of the
						// class registered for the bean type, which the wizard checked when it was
						// built.
						ExtCoreBean bean = BeanMetaData.extBeanClass(beanType).getDeclaredConstructor().newInstance();
						bean.setType(beanType);
						fill(bean, cells);
						ServiceManager.instance().writeBean(bean);
						log("ImportVisitorWizard.log.imported", Integer.valueOf(i + 1), bean.getName());
						imported++;
					} catch (Exception e) {
						GuiLogger.printEx(e);
						log("ImportVisitorWizard.log.failed", Integer.valueOf(i + 1), e.getMessage());
					}
				}
				log("GroupWizard.log.end", Integer.valueOf(imported), Integer.valueOf(rows.size() - imported));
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

	/**
	 * Cells 0 and 1 are last and first name, cells 2 and 3 are used only for human users. The name
	 * is "Doe John" for Doe and John, or just "Doe" when the second cell is empty or missing.
	 */
	private static void fill(ExtCoreBean bean, String[] cells) {
		String lastname = cell(cells, 0);
		String firstname = cell(cells, 1);
		if (bean instanceof HumanUserBean) {
			HumanUserBean user = (HumanUserBean) bean;
			user.setLastname(lastname);
			user.setFirstname(firstname);
			user.setIdentifier(cell(cells, 2));
			user.setEmail(cell(cells, 3));
		}
		bean.setName(firstname == null ? lastname : lastname + " " + firstname);
	}

	/**
	 * Null for a cell past the end of the row or an empty one, so short rows leave fields unset
	 * instead of failing.
	 */
	private static String cell(String[] cells, int index) {
		return index < cells.length && cells[index].length() > 0 ? cells[index] : null;
	}

	/**
	 * Runs whether or not the worker failed; Cancel stays disabled, so Finish is the way out.
	 */
	private void importEnded() {
		executed = true;
		getWizard().setBackButtonEnabled(false);
		getWizard().setNextFinishButtonEnabled(true);
	}
}
