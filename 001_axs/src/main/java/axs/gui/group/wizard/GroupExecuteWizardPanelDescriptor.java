package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.thread.InterruptibleWorker;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.wsm.data.DataException;
import axs.wsm.descriptor.Descriptor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Last step of the group wizards: runs the operation on each chosen object and logs what happens.
 */
public abstract class GroupExecuteWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object backId;
	protected final DirectChoiceWizardPanelDescriptor choice;
	private final JTextArea logArea = new JTextArea();
	private final JProgressBar progress = new JProgressBar();
	private final JLabel summary = new JLabel();
	private final JButton executeButton;
	private volatile boolean executed;
	private volatile boolean running;

	protected GroupExecuteWizardPanelDescriptor(Object id, Object backId, DirectChoiceWizardPanelDescriptor choice) {
		super(id, new JPanel(new BorderLayout()));
		this.backId = backId;
		this.choice = choice;
		logArea.setEditable(false);
		progress.setStringPainted(true);
		executeButton = new JButton(ResourceManager.getString("GroupWizard.execute"));
		executeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				startExecution();
			}
		});
		JPanel top = new JPanel(new BorderLayout());
		top.add(summary, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(executeButton);
		top.add(buttons, BorderLayout.EAST);
		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("GroupWizard.execution")));
		panel.add(top, BorderLayout.NORTH);
		panel.add(new JScrollPane(logArea), BorderLayout.CENTER);
		panel.add(progress, BorderLayout.SOUTH);
	}

	@Override
	public Object getBackPanelDescriptor() {
		return executed || running ? null : backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return FINISH;
	}

	@Override
	public void aboutToDisplayPanel() {
		summary.setText(getSummary(choice.getElements().size()));
		executeButton.setEnabled(!executed && !running);
	}

	@Override
	public void displayingPanel() {
		getWizard().setNextFinishButtonEnabled(executed);
	}

	/**
	 * @return the text that tells what the operation will do on the given number of objects
	 */
	protected String getSummary(int count) {
		return ResourceManager.getString("GroupWizard.summary", Integer.valueOf(count));
	}

	/**
	 * Checks the choices of the previous steps before the operation starts.
	 * 
	 * @return false if the operation cannot start
	 */
	protected boolean prepare() {
		return true;
	}

	/**
	 * Runs the operation on one chosen object; called outside the Swing Event Queue.
	 */
	protected abstract void execute(Object element) throws Exception;

	protected String getElementName(Object element) {
		if (element instanceof Descriptor)
			return GuiUtils.getName((Descriptor) element);
		return String.valueOf(element);
	}

	/**
	 * Appends a line to the log of the execution.
	 * 
	 * @param key resource key of the line
	 * @param args replacements of the line
	 */
	protected void log(String key, Object... args) {
		final String line = ResourceManager.getString(key, args);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				logArea.append(line);
				logArea.append("\n");
			}
		});
	}

	protected void startExecution() {
		if (executed || running || !prepare())
			return;
		running = true;
		executeButton.setEnabled(false);
		getWizard().setBackButtonEnabled(false);
		getWizard().setCancelButtonEnabled(false);
		List elements = choice.getElements();
		progress.setMaximum(elements.size());
		progress.setValue(0);
		createExecutor(elements).start();
	}

	/**
	 * @return the worker that runs the operation on the given objects and calls {@link #executionEnded()} at its end
	 */
	protected InterruptibleWorker createExecutor(final List elements) {
		return new InterruptibleWorker() {
			protected Object doWork() throws Throwable {
				int done = 0;
				int failed = 0;
				for (Iterator it = elements.iterator(); it.hasNext();) {
					Object element = it.next();
					String name = getElementName(element);
					try {
						execute(element);
						log("GroupWizard.log.done", name);
					} catch (Exception e) {
						GuiLogger.printEx(e);
						log("GroupWizard.log.failed", name, getErrorMessage(e));
						failed++;
					}
					done++;
					setProgress(done);
				}
				log("GroupWizard.log.end", Integer.valueOf(done - failed), Integer.valueOf(failed));
				return null;
			}

			protected void allRight() {
				executionEnded();
			}

			protected void exceptionOccurred(Throwable t) {
				GuiLogger.printEx(t);
				log("GroupWizard.log.failed", "", getErrorMessage(t));
				executionEnded();
			}
		};
	}

	protected String getErrorMessage(Throwable t) {
		DataException dataEx = GuiUtils.extractDataException(t);
		if (dataEx != null)
			return GuiUtils.getExceptionMessage(dataEx);
		return t.getMessage() != null ? t.getMessage() : t.toString();
	}

	/**
	 * Shows how many objects have been processed; may be called outside the Swing Event Queue.
	 */
	protected void setProgress(final int value) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				progress.setValue(value);
			}
		});
	}

	/**
	 * Lets the wizard be closed once the operation has ended; called on the Swing Event Queue.
	 */
	protected void executionEnded() {
		running = false;
		executed = true;
		getWizard().setCancelButtonEnabled(false);
		getWizard().setBackButtonEnabled(false);
		getWizard().setNextFinishButtonEnabled(true);
	}
}
