// Stand-in for axs.xpoint4.resources.DisplayMetrics, the size of a terminal display in pixels and millimetres.
package axs.xpoint4.resources;

import java.awt.Dimension;

public class DisplayMetrics {

	private final Dimension pixelSize;
	private final double widthMm;
	private final double heightMm;
	private final boolean vertical;

	private DisplayMetrics(Dimension pixelSize, double widthMm, double heightMm, boolean vertical) {
		this.pixelSize = new Dimension(pixelSize);
		this.widthMm = widthMm;
		this.heightMm = heightMm;
		this.vertical = vertical;
	}

	public static DisplayMetrics createMetrics(Dimension pixelSize, double widthMm, double heightMm, boolean vertical) {
		return new DisplayMetrics(pixelSize, widthMm, heightMm, vertical);
	}

	public Dimension getPixelSize() {
		return new Dimension(pixelSize);
	}

	public double getWidthMm() {
		return widthMm;
	}

	public double getHeightMm() {
		return heightMm;
	}

	public boolean isVertical() {
		return vertical;
	}
}
