/*
 * Holds shared menu icons that are loaded once when the class initialises. The private constructor
 * prevents instances.
 */
package axs.gui.image;

import axs.gui.util.image.ImageLoader;

import javax.swing.ImageIcon;

public class AxsIcons {

	public static final ImageIcon yellowMark = ImageLoader.getMenuIcon("yellowMark.gif");
	public static final ImageIcon vcrSpectivaIcon = ImageLoader.getMenuIcon("vcrSpectiva.gif");
	public static final ImageIcon analogCameraIcon = ImageLoader.getMenuIcon("analogCamera.gif");

	private AxsIcons() {
	}
}
