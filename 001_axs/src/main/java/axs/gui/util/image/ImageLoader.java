/*
 * Loads icons from the /images/ classpath folder and resizes them for menus and large buttons.
 * getImageIfPresent is the single loading point and returns null for a null name, a missing
 * resource or an image that did not load. The getImage variants replace that null with a
 * transparent blank of the requested size, so callers get an icon. Scaling uses
 * Image.getScaledInstance.
 */
package axs.gui.util.image;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageLoader {

	private static final String IMAGES_PATH = "/images/";
	private static final int MENU_ICON_SIZE = 16;
	private static final int LARGE_BUTTON_ICON_SIZE = 24;
	private static final int WHITE_BACKGROUND_WIDTH = 120;
	private static final int WHITE_BACKGROUND_HEIGHT = 160;

	private ImageLoader() {
	}

	public static ImageIcon getImageIfPresent(String name) {
		if (name == null) {
			return null;
		}
		URL url = ImageLoader.class.getResource(IMAGES_PATH + name);
		if (url == null) {
			return null;
		}
		ImageIcon icon = new ImageIcon(url);
		// A width of zero or less means the image data failed to load, so the image is treated as
		// absent.
		return icon.getIconWidth() > 0 ? icon : null;
	}

	public static ImageIcon getImage(String name) {
		ImageIcon icon = getImageIfPresent(name);
		return icon != null ? icon : blank(MENU_ICON_SIZE, MENU_ICON_SIZE);
	}

	public static ImageIcon getImage(String name, int width, int height, int hints) {
		ImageIcon icon = getImageIfPresent(name);
		if (icon == null) {
			return blank(width, height);
		}
		return new ImageIcon(icon.getImage().getScaledInstance(width, height, hints));
	}

	public static ImageIcon getMenuIcon(String name) {
		return scaleToMenuIconSize(getImage(name));
	}

	public static ImageIcon getLargeButtonIcon(String name) {
		return getImage(name, LARGE_BUTTON_ICON_SIZE, LARGE_BUTTON_ICON_SIZE, Image.SCALE_SMOOTH);
	}

	public static ImageIcon scaleToMenuIconSize(ImageIcon icon) {
		if (icon == null) {
			return null;
		}
		// Icons that are already 16 by 16 are returned unchanged, and the blank that getImage
		// falls back to always takes this path.
		if (icon.getIconWidth() == MENU_ICON_SIZE && icon.getIconHeight() == MENU_ICON_SIZE) {
			return icon;
		}
		return new ImageIcon(icon.getImage().getScaledInstance(MENU_ICON_SIZE, MENU_ICON_SIZE, Image.SCALE_SMOOTH));
	}

	public static ImageIcon getWhiteBackground() {
		BufferedImage image = new BufferedImage(WHITE_BACKGROUND_WIDTH, WHITE_BACKGROUND_HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, WHITE_BACKGROUND_WIDTH, WHITE_BACKGROUND_HEIGHT);
		g.dispose();
		return new ImageIcon(image);
	}

	private static ImageIcon blank(int width, int height) {
		// Sizes are raised to at least 1 because BufferedImage rejects zero or negative
		// dimensions.
		return new ImageIcon(new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB));
	}
}
