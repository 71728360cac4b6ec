/*
 * Lets callers drive two progress indicators, a main and a secondary one, each with its own
 * maximum, value and reset, and close the interface.
 */
package axs.gui.launcher;

public interface Gui {

	void setMaxMainProgress(int max);
	
	void setMaxProgress(int progress);
	
	void setMainProgress(int progress);
	
	void setProgress(int progress);
	
	void resetMainProgress();
	
	void resetProgress();
	
	void close();
}
