// Stand-in for axs.util.image.ImageUtils of the maker's library, outside this project.
package axs.util.image;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImageUtils {

	public static ImageIcon getImage(byte[] data) {
		return data == null || data.length == 0 ? null : new ImageIcon(data);
	}

	public static Image getFixedRatioInstance(Image image, int width, int height) {
		return getFixedRatioInstance(image, width, height, Image.SCALE_DEFAULT);
	}

	public static Image getFixedRatioInstance(Image image, int width, int height, int hints) {
		ImageIcon loaded = new ImageIcon(image);
		int w = loaded.getIconWidth();
		int h = loaded.getIconHeight();
		if (w <= 0 || h <= 0) return image;
		double ratio = Math.min((double) width / w, (double) height / h);
		return image.getScaledInstance(Math.max(1, (int) Math.round(w * ratio)), Math.max(1, (int) Math.round(h * ratio)), hints);
	}

	public static Image rescale(Image image, int maxWidth) {
		ImageIcon loaded = new ImageIcon(image);
		int w = loaded.getIconWidth();
		if (w <= maxWidth || w <= 0) return image;
		return image.getScaledInstance(maxWidth, -1, Image.SCALE_SMOOTH);
	}

	public static byte[] pngEncode(Image image) {
		return encode(toBufferedImage(image, BufferedImage.TYPE_INT_ARGB), "png");
	}

	public static byte[] jpegEncode(Image image) {
		return encode(toBufferedImage(image, BufferedImage.TYPE_INT_RGB), "jpg");
	}

	public static byte[] jpegEncode(ImageIcon icon) {
		return jpegEncode(icon.getImage());
	}

	public static byte[] pimEncode(Image image) {
		BufferedImage img = toBufferedImage(image, BufferedImage.TYPE_INT_RGB);
		if (img == null) return null;
		int w = img.getWidth();
		int h = img.getHeight();
		byte[] data = new byte[4 + w * h * 2];
		data[0] = (byte) (w >> 8);
		data[1] = (byte) w;
		data[2] = (byte) (h >> 8);
		data[3] = (byte) h;
		int i = 4;
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int rgb = img.getRGB(x, y);
				int pixel = (((rgb >> 16) & 0xFF) >> 3) << 11 | (((rgb >> 8) & 0xFF) >> 2) << 5 | ((rgb & 0xFF) >> 3);
				data[i++] = (byte) (pixel >> 8);
				data[i++] = (byte) pixel;
			}
		}
		return data;
	}

	private static BufferedImage toBufferedImage(Image image, int type) {
		if (image == null) return null;
		ImageIcon loaded = new ImageIcon(image);
		int w = loaded.getIconWidth();
		int h = loaded.getIconHeight();
		if (w <= 0 || h <= 0) return null;
		BufferedImage result = new BufferedImage(w, h, type);
		Graphics2D g = result.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(loaded.getImage(), 0, 0, null);
		g.dispose();
		return result;
	}

	private static byte[] encode(BufferedImage image, String format) {
		if (image == null) return null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, format, out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot encode image as " + format, e);
		}
	}
}
