/*
 * Shows launcher progress: a read-only text log fills the centre, with two progress bars painting
 * their percentage text stacked below it. Every update is queued onto the Swing event thread with
 * invokeLater, whatever thread calls it, so worker-thread calls are applied in call order and
 * never touch components off that thread.
 */
package axs.gui.launcher;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * LauncherPanel.java
 * 
 * The content of the launcher frame: the status log and the progress bars
 * of the packages and of the package extraction.
 *
 */
public class LauncherPanel extends JPanel implements Log{

	/** the serial uid */
	private static final long serialVersionUID = -2301467745519734880L;
	private JTextArea log = new JTextArea();
	private JProgressBar mainProgress = new JProgressBar();
	private JProgressBar progress = new JProgressBar();
	
	public LauncherPanel(){
		super(new BorderLayout());
		log.setEditable(false);
		add(new JScrollPane(log), BorderLayout.CENTER);
		JPanel bars = new JPanel(new GridLayout(2, 1));
		mainProgress.setStringPainted(true);
		progress.setStringPainted(true);
		bars.add(mainProgress);
		bars.add(progress);
		add(bars, BorderLayout.SOUTH);
	}
	
	public void setStatusMessage(final String message){
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				log.append(message + "\n");
				// Moving the caret to the end of the document keeps the newest line scrolled into
				// view.
				log.setCaretPosition(log.getDocument().getLength());
			}
		});
	}
	
	public void setErrorMessage(Exception ex){
		StringWriter writer = new StringWriter();
		// The whole stack trace becomes text and is appended as one status entry, so it follows
		// the same queued path as ordinary messages.
		ex.printStackTrace(new PrintWriter(writer, true));
		setStatusMessage(writer.toString());
	}
	
	public void setMaxMainProgress(int max){
		setMaximum(mainProgress, max);
	}
	
	public void setMainProgress(int value){
		setValue(mainProgress, value);
	}
	
	/**
	 * Only the value is zeroed; the maximum set earlier stays.
	 */
	public void resetMainProgress(){
		setValue(mainProgress, 0);
	}
	
	public void setMaxProgress(int max){
		setMaximum(progress, max);
	}
	
	public void setProgress(int value){
		setValue(progress, value);
	}
	
	public void resetProgress(){
		setValue(progress, 0);
	}
	
	/**
	 * The parameters are final so the anonymous Runnable can capture them.
	 */
	private void setMaximum(final JProgressBar bar, final int max){
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				bar.setMaximum(max);
			}
		});
	}
	
	private void setValue(final JProgressBar bar, final int value){
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				bar.setValue(value);
			}
		});
	}
}
