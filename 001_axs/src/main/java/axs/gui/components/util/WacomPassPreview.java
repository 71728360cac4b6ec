/*
 * Scales images for the pass preview on the pad screen, drawing the source into a new RGB image of
 * the requested size.
 */
package axs.gui.components.util;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Preview of a pass on the screen of a Wacom signature pad.
 */
public class WacomPassPreview {

	/**
	 * The result has no alpha channel, so any transparent areas of the source come out black.
	 * Bilinear interpolation smooths the scaling.
	 */
	private static BufferedImage resize(BufferedImage image, int width, int height) {
		BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = result.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, width, height, null);
		g.dispose();
		return result;
	}

	/**
	 * Hands its arguments straight to resize so that other code in the package can reach it.
	 */
	static BufferedImage access$600(BufferedImage image, int width, int height) {
		return resize(image, width, height);
	}
}
