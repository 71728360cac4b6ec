package axs.gui.launcher;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Launcher.java
 * 
 * JNLP bootstrap. The main class to install, check and launch the AXS application.
 * 
 *
 *
 */
//
// The first method called at the startup. It does basic checks and the startup of the gui
//
public class Launcher {
	
	/**
	 * The application entry method
	 * @param args the command line arguments
	 */
	static public void main(String[] args){
		//check args presence
		if(args == null || args.length == 0){
			System.err.println("No parameters found, exit!");
			System.exit(0);
		}
		
		Settings.parseArgs(args);
		//check executable presence
		String executable = Settings.getExecutable();
		if(Utils.isEmptyString(executable)){
			System.err.println("No executable found, exit!");
			System.exit(0);
		}	
		SwingUtilities.invokeLater(new Runnable(){
	           public void run() {
	        	   createAndShowGUI();
	           }
		});
	}
		 
	/**
	 * Create and show the GUI interface
	 */
	static private void createAndShowGUI(){
		 JFrame.setDefaultLookAndFeelDecorated(true);
		 LauncherFrame frame = new LauncherFrame();
		 AxsInstaller installer = new AxsInstaller(frame.getLog(), frame);
		 installer.start();
	}
}
