package axs.gui.xpoint.touch;

import axs.xpoint.common.control.XpointSettings;

import java.awt.Dimension;

/**
 * Size of the display of a touch terminal, in pixels and millimeters, with its rotation.
 */
public class DisplaySize {

	private static final int VERTICAL_ROTATION = 270;

	private final Dimension pixelSize;
	private final double widthMm;
	private final double heightMm;
	private int rotation;

	public DisplaySize(Dimension pixelSize, double widthMm, double heightMm, int rotation) {
		this.pixelSize = new Dimension(pixelSize);
		this.widthMm = widthMm;
		this.heightMm = heightMm;
		this.rotation = rotation;
	}

	/**
	 * The 7" display of a Supertrax touch terminal, held vertically.
	 */
	public static DisplaySize getSupertraxSize() {
		return new DisplaySize(new Dimension(480, 800), 91.44, 152.4, VERTICAL_ROTATION);
	}

	/**
	 * The same display turned by a quarter, vertical to horizontal or back.
	 */
	public static DisplaySize rotateSettings(DisplaySize size) {
		return new DisplaySize(new Dimension(size.pixelSize.height, size.pixelSize.width), size.heightMm, size.widthMm,
				size.rotation == VERTICAL_ROTATION ? 0 : VERTICAL_ROTATION);
	}

	public Dimension getPixelSize() {
		return new Dimension(pixelSize);
	}

	public XpointSettings getSettings() {
		return new DisplaySizeClosure(this);
	}

	static double _access$000(DisplaySize size) {
		return size.widthMm;
	}

	static double _access$100(DisplaySize size) {
		return size.heightMm;
	}

	static int _access$200(DisplaySize size) {
		return size.rotation;
	}

	static int _access$202(DisplaySize size, int rotation) {
		size.rotation = rotation;
		return rotation;
	}
}
