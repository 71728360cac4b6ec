/*
 * Extends the application interface with loading a synoptic by numeric id.
 */
package axs.gui.interfaces;

public interface ISynApplication extends IAxsApplication {
	
	boolean loadSynoptic(int id);
}
