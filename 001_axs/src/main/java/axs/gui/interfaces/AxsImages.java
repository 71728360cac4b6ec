package axs.gui.interfaces;

/**
 * Names of the images shared by the workbench.
 */
public interface AxsImages {

	/**
	 * File name of the synoptic image, looked up by name.
	 */
	String SYNOPTIC = "synoptic16.gif";
}
