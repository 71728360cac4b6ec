/*
 * Fetches a log entry set by calling a remote method on one target and shows its text in an
 * information dialog with a refresh button and a checkbox. allRight passes the worker's returned
 * value to showResult, which builds the panel, starts a Swing Timer and then waits in
 * createDialog; once that returns, the timer is stopped. Timer ticks, the button and the checkbox
 * share one listener, and each refresh calls the same remote method again. updateResult then
 * replaces the text and rebuilds the timer from the current refresh time.
 */
package axs.gui.commands;

import axs.gui.components.dialogs.DialogShower;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsButton;
import axs.gui.swing.AxsOptionPane;
import axs.gui.swing.AxsPanel;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.MonitorUtils;
import axs.util.logger.LogEntrySet;
import axs.wsm.beans.ConfirmInfo;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

/**
 * command that returns you a JTextArea
 *
 */
public class TraceProtocolCommandWorker extends CommandWorker {

	private static final boolean AUTO_REFRESH = true;
	private static final boolean REPAINT = false;
    private static final boolean AUTO_SCROLL = true;
    private static final boolean RESIZABLE = false;
	
    private Timer timer; // usato solo con AUTO_REFRESH
    private AxsButton resendCommand;
    private JDialog dialog;
    private JTextArea protocolTextArea;
    private JScrollPane scrollPane;
    private ActionListener listener;
    private JCheckBox autoCheckBox;
    
	public TraceProtocolCommandWorker(BaseDescriptor bd, Method m, ConfirmInfo confirm) {
		super(bd, m, confirm);
	}
	
	/**
	 * Catches and logs any exception, so a failing refresh, such as one started by a timer tick,
	 * never reaches its caller.
	 */
	private void refresh() {
		try {
			singleRefresh();
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
		}
	}
	
	/**
	 * Calls the same method on the same target id and type with no arguments and the worker's
	 * info. A null result or one that is not a LogEntrySet leaves the shown text as it is.
	 */
	private void singleRefresh() {
		try {
			Object result = ServiceManager.instance().
			            executeRemoteMethod(getTarget().getId(), getTarget().getType(), getMethod().getName(), null, this.info);
			if (result != null && result instanceof LogEntrySet) {
				updateResult((LogEntrySet) result);
			}
		} catch (Exception ex) {
			GuiLogger.printEx(ex);
		}
	}
	
	protected void allRight() {
		Object returnValue = getValue();
		GuiLogger.info(CommandWorker.class, "returned: " + returnValue);
		
		// The command must return a LogEntrySet, since any other type fails this cast.
		showResult((LogEntrySet) returnValue);
	}
	
	public void showResult(LogEntrySet les) {
		
		 // The fields are reassigned on each call, so later refreshes update the text area of the
		 // most recently built dialog.
		 protocolTextArea = new JTextArea();
		 protocolTextArea.setText(les.toString());
		 protocolTextArea.setEditable(false);

		 // Now we add the cut paste menu.
		 CopyCutPasteMenu copyCutpaste = new CopyCutPasteMenu(true, false, false, true);
		 protocolTextArea.addMouseListener(copyCutpaste);


		 scrollPane = new JScrollPane(protocolTextArea);
		 scrollPane.setPreferredSize(new Dimension(900,320));
		 // auto-scroll
		 scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMaximum());
		 scrollPane.getVerticalScrollBar().addAdjustmentListener(new TraceProtocolCommandWorkerClosure(this));
		   	 			 	 
		 AxsPanel jpanel = new AxsPanel();
		 jpanel.setLayout(new GridBagLayout());
		 GridBagConstraints c = new GridBagConstraints();
		 c.gridx=0;
		 c.gridy=0;
		 c.gridwidth=2;
		 
		 jpanel.add(scrollPane,c);
		 Dimension dimension = new Dimension(100, 25);

		 
		 resendCommand = new AxsButton(ResourceManager.getString("refresh"));
		 resendCommand.setPreferredSize(dimension);
		 listener = new TraceProtocolPanelActionListener(this, null);
		 resendCommand.addActionListener(listener);
		 c.gridwidth=1;
		 c.insets = new Insets(10,0,0,0);
		 c.gridy++;
		 
		 // After gridy++ and gridx++ the button sits at column 1 of row 1, and the checkbox goes
		 // to column 2, below the scroll pane that spans columns 0 and 1.
		 c.anchor = GridBagConstraints.EAST;
		 c.gridx++;
		 jpanel.add(resendCommand,c);

		 autoCheckBox = new JCheckBox();
		 autoCheckBox.addActionListener(listener);
		 c.gridx++;
		 jpanel.add(autoCheckBox,c);
		 
		 // The timer starts before the dialog is shown, so refreshes run while it is open.
		 setTimer();
		 
		Object[] options = {ResourceManager.getString("Dialog.info.commandReturnedVoid"), jpanel};
		
		Object result = createDialog(GuiManager.getFrame(),
		        					options, JOptionPane.INFORMATION_MESSAGE);
		if (timer != null) { // dialog closed: stop the timer.
			timer.stop();
			timer = null;
		}
		
		GuiLogger.info(CommandWorker.class, "Dialog: " + result);
	}
	
	private boolean isAutoScroll() {
		return (autoCheckBox != null && autoCheckBox.isSelected());
	}
	
	private void setTimer() {
		// The value is a Swing Timer delay in milliseconds: 5000 refreshes every five seconds,
		// while zero or less disables refreshing. A new timer replaces the old one each time, so
		// the period follows the current property.
		int traceRefreshTime = GuiProperties.getTraceRefreshTime();
		if (traceRefreshTime > 0) {
			if (timer != null) { // stop the previous timer.
				timer.stop();
			}
			timer = new Timer(traceRefreshTime, listener);
			timer.start();
		} else {
			if (timer != null) { // stop the timer.
				timer.stop();
				timer = null;
			}
		}
	}
	
	public void updateResult(LogEntrySet les) {
		 // Only valid after showResult has created protocolTextArea. Calling setTimer here
		 // restarts the countdown, so the next tick comes a full interval after this update.
		 protocolTextArea.setText(les.toString()); // update
		 setTimer();
	}

	/**
	 * Creates and shows the dialog holding the given options and
	 * returns the value selected by the user.
	 */
	private Object createDialog(Component parentComponent,
	                         Object[] options,
	                         int messageType) {

	    AxsOptionPane pane = new AxsOptionPane(options,
            messageType, JOptionPane.DEFAULT_OPTION);

	    dialog = pane.createDialog(parentComponent, ResourceManager.getString("Dialog.info"));
	    // Disposes the dialog when it is closed, releasing its window resources.
	    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	    Frame frame = GuiManager.getFrame();
	    dialog.setLocationRelativeTo(frame);
	    MonitorUtils.placeComponent(dialog, frame); 
	    DialogShower.show(dialog);
	    // Read after the dialog is shown, so it holds whatever value the pane has after the user
	    // closes it.
	    return (pane.getValue());
	}

	/**
	 * Static accessors that let other classes in this package reach the worker's private state and
	 * its refresh method.
	 */
	static boolean access$000(TraceProtocolCommandWorker worker) {
		return worker.isAutoScroll();
	}

	static AxsButton access$200(TraceProtocolCommandWorker worker) {
		return worker.resendCommand;
	}

	static Timer access$300(TraceProtocolCommandWorker worker) {
		return worker.timer;
	}

	static JCheckBox access$400(TraceProtocolCommandWorker worker) {
		return worker.autoCheckBox;
	}

	static JDialog access$500(TraceProtocolCommandWorker worker) {
		return worker.dialog;
	}

	static void access$600(TraceProtocolCommandWorker worker) {
		worker.refresh();
	}

}
