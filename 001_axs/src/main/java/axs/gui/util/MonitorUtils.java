/*
 * Positions windows on the screen that holds the application frame, either centring them or
 * placing them relative to the frame while it is showing.
 */
package axs.gui.util;

import axs.gui.managers.GuiManager;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;

public class MonitorUtils {

	private MonitorUtils() {
	}

	/**
	 * Centres on the parent's screen, or on the main frame's screen. A window larger than the
	 * screen is pinned to the top-left edge instead of going negative, e.g. a 2000-wide window on
	 * a 1920-wide screen gets x = screen.x.
	 */
	public static void placeComponent(Window window, Frame parent) {
		Rectangle screen = getScreenBounds(parent != null ? parent : GuiManager.getFrame());
		int x = screen.x + Math.max(0, (screen.width - window.getWidth()) / 2);
		int y = screen.y + Math.max(0, (screen.height - window.getHeight()) / 2);
		window.setLocation(x, y);
	}

	/**
	 * Falls back to screen centring when the frame is absent or not yet showing.
	 */
	public static void placeComponentRelativeToFather(Window window) {
		Frame father = GuiManager.getFrame();
		if (father != null && father.isShowing()) {
			window.setLocationRelativeTo(father);
		} else {
			placeComponent(window, null);
		}
	}

	/**
	 * When there is no usable configuration, a headless environment gets a fixed 1024x768 area, so
	 * no screen device is queried.
	 */
	private static Rectangle getScreenBounds(Window reference) {
		GraphicsConfiguration gc = reference != null ? reference.getGraphicsConfiguration() : null;
		if (gc == null) {
			if (GraphicsEnvironment.isHeadless()) {
				return new Rectangle(0, 0, 1024, 768);
			}
			gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
		}
		return gc.getBounds();
	}
}
