/*
 * Provides four status overlay icons: normal, disabled, unknown and communication failure. Each is
 * loaded once when the class loads. Every getter returns the same shared instance on each call, so
 * changing one affects all users.
 */
package axs.gui.image;

import axs.gui.util.image.ImageLoader;

import javax.swing.ImageIcon;

public class Decorator {

	private static final ImageIcon NORMAL = ImageLoader.getMenuIcon("decoratorNormal.gif");
	private static final ImageIcon DISABLED = ImageLoader.getMenuIcon("decoratorDisabled.gif");
	private static final ImageIcon UNKNOWN = ImageLoader.getMenuIcon("decoratorUnknown.gif");
	private static final ImageIcon COMMUNICATION_FAILURE = ImageLoader.getMenuIcon("decoratorCommunicationFailure.gif");

	private Decorator() {
	}

	public static ImageIcon getNormal() {
		return NORMAL;
	}

	public static ImageIcon getDisabled() {
		return DISABLED;
	}

	public static ImageIcon getUnknown() {
		return UNKNOWN;
	}

	public static ImageIcon getCommunicationFailure() {
		return COMMUNICATION_FAILURE;
	}
}
