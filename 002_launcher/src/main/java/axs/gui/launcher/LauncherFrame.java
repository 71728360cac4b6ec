package axs.gui.launcher;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * LauncherFrame.java
 * 
 * The JFrame for displaying the installation progress
 *
 *
 */
public class LauncherFrame extends JFrame implements Gui{

	/** the serial uid */
	private static final long serialVersionUID = 6185164416790291684L;
	private LauncherPanel panel;
	
	public LauncherFrame(){
		super("AXS - Launcher");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		addWindowListener(
			new WindowAdapter(){
				public void windowClosed(WindowEvent e){
					LauncherFrame.this.close();
				}
			}
		);	
		panel = new LauncherPanel();
		panel.setOpaque(true);
		setContentPane(panel);
		pack();
		setSize(500, 300);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Get the log instance
	 * @return the Log implementation
	 */
	public Log getLog(){
		return panel;
	}
	
	/**
	 * Set the max for the main progress bar
	 * @param max the maximum progress level
	 */
	public void setMaxMainProgress(int max){
		panel.setMaxMainProgress(max);
	}

	/**
	 * Set the progress level on the main progress bar
	 * @param progress the main progress level
	 */
	public void setMainProgress(int progress){
		panel.setMainProgress(progress);
	}
	
	/**
	 * Reset the main progress
	 */
	public void resetMainProgress(){
		panel.resetMainProgress();
	}
	
	/**
	 * Set the max for the progress on unzip
	 * @param max the maximum progress level
	 */
	public void setMaxProgress(int max){
		panel.setMaxProgress(max);
	}
	
	/**
	 * Set the progress level
	 * @param progress the progress level
	 */
	public void setProgress(int progress){
		panel.setProgress(progress);
	}

	/**
	 * Reset the progress level
	 */
	public void resetProgress(){
		panel.resetProgress();
	}
	
	public void close(){
		setVisible(false);
		dispose();
		System.exit(0);
	}

}
