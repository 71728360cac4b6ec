/*
 * Paints a preview: the background scaled down to fit the maximum size, then each point of the
 * pass parameters given to init drawn at its scaled position. Photo and barcode points are drawn
 * as grey boxes and other parameters as their label text. All coordinates are image pixels scaled
 * by one factor and moved by the offset that init gives.
 */
package axs.gui.bean.editors.varied;

import axs.xatlas.types.PassParameters;
import axs.xatlas.types.PointXY;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Preview of a pass (or signature sheet): the background with a sample of each
 * parameter printed at its point, in the font size of the pass parameters.
 */
public class PassPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private static final int DEFAULT_FONT_SIZE = 10;
	/**
	 * Box sizes used for a photo or barcode point that has no size of its own, in image pixels.
	 */
	private static final Dimension PHOTO_SIZE = new Dimension(60, 80);
	private static final Dimension BARCODE_SIZE = new Dimension(120, 30);

	private ImageIcon background;
	private final Dimension max;
	private PassParameters pp;
	private int offsetX;
	private int offsetY;

	public PassPanel(ImageIcon background, Dimension max) {
		this.background = background;
		this.max = max != null ? max : PassImagePanel.IMAGE_MAX_SIZE;
		setPreferredSize(new Dimension(this.max));
	}

	/** Shows the parameters, the whole drawing moved by (x, y). */
	public void init(PassParameters pp, int x, int y) {
		this.pp = pp;
		this.offsetX = x;
		this.offsetY = y;
		repaint();
	}

	/** Frees the images. */
	public void destroy() {
		background = null;
		pp = null;
	}

	/**
	 * Shrinks but never enlarges: an 800x520 background in a 400x260 maximum gives 0.5, a 200x100
	 * one gives min(2, 2.6) capped at 1.0.
	 */
	private double scale() {
		if (background == null || background.getIconWidth() <= 0 || background.getIconHeight() <= 0) {
			return 1.0;
		}
		double sx = (double) max.width / background.getIconWidth();
		double sy = (double) max.height / background.getIconHeight();
		return Math.min(1.0, Math.min(sx, sy));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			double s = scale();
			if (background != null) {
				g2.drawImage(background.getImage(), offsetX, offsetY, (int) (background.getIconWidth() * s),
						(int) (background.getIconHeight() * s), this);
			}
			if (pp == null) {
				return;
			}
			// A missing or non-positive size falls back to 10; the scaled size has a floor of 6,
			// so 8 at scale 0.5 draws at 6 rather than 4.
			int fontSize = pp.getFontSize() != null && pp.getFontSize() > 0 ? pp.getFontSize() : DEFAULT_FONT_SIZE;
			g2.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(6, (int) (fontSize * s))));
			g2.setColor(Color.BLACK);
			for (String key : pp.getPointKeys()) {
				PointXY p = pp.getPoint(key);
				if (p == null) {
					continue;
				}
				int x = offsetX + (int) (p.getX() * s);
				int y = offsetY + (int) (p.getY() * s);
				// The signature prefix is nine characters, so a signature key is drawn like the
				// parameter it names.
				String param = key.startsWith("signature") ? key.substring(9) : key;
				PointXY size = pp.getSize(key);
				if ("photo".equals(param)) {
					drawBox(g2, x, y, size, PHOTO_SIZE, s, "photo");
				} else if ("barcode".equals(param)) {
					drawBox(g2, x, y, size, BARCODE_SIZE, s, "||| || ||| |");
				} else {
					// drawString takes the baseline, so the ascent is added to put the top of the
					// text at the point.
					g2.drawString(PassImagePanel.labelOf(key), x, y + g2.getFontMetrics().getAscent());
				}
			}
		} finally {
			g2.dispose();
		}
	}

	private static void drawBox(Graphics2D g2, int x, int y, PointXY size, Dimension def, double s, String text) {
		int w = (int) ((size != null ? size.getX() : def.width) * s);
		int h = (int) ((size != null ? size.getY() : def.height) * s);
		g2.setColor(Color.LIGHT_GRAY);
		g2.fillRect(x, y, w, h);
		g2.setColor(Color.DARK_GRAY);
		g2.drawRect(x, y, w, h);
		g2.drawString(text, x + 2, y + h / 2);
		// Black is restored because later labels are drawn with the current colour.
		g2.setColor(Color.BLACK);
	}
}
