package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.image.ImageLoader;
import axs.xatlas.types.PassParameters;
import axs.xatlas.types.PointXY;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Shows the background of a pass (or of a signature sheet) scaled into the panel, with
 * the points where the pass parameters (photo, names, company, ...) are printed.
 * <p>
 * When editable, a point is moved by dragging it, removed with the popup menu of the
 * point, and a parameter not yet placed is placed with the popup menu of the background.
 * Points are kept in the pixels of the background image at its natural size.
 */
public class PassImagePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/** Largest size the background is shown in. */
	public static final Dimension IMAGE_MAX_SIZE = new Dimension(400, 260);

	private static final int MARK = 4;
	private static final String LABEL_PREFIX = "Station.pass.";

	/** The background shown and its largest display size (not a Swing component). */
	public static class ImageComponent {
		private ImageIcon background;
		private final Dimension imageMaxSize;

		ImageComponent(Dimension imageMaxSize) {
			this.imageMaxSize = imageMaxSize;
		}

		public ImageIcon getBackground() {
			return background;
		}

		public Dimension getImageMaxSize() {
			return new Dimension(imageMaxSize);
		}
	}

	private final PropertyEditor editor;
	private final ImageComponent imageComponent = new ImageComponent(IMAGE_MAX_SIZE);
	private final Map<String, PointXY> points;
	private final boolean editable;
	private String dragged;

	/** Read-only view of the points of the editor. */
	public PassImagePanel(PropertyEditor editor) {
		this(editor, editorPoints(editor), false);
	}

	/** View of points, editable or not. */
	public PassImagePanel(PropertyEditor editor, Map<String, PointXY> points, boolean editable) {
		this.editor = editor;
		this.points = points != null ? points : new HashMap<String, PointXY>();
		this.editable = editable;
		imageComponent.background = ImageLoader.getWhiteBackground();
		setPreferredSize(new Dimension(IMAGE_MAX_SIZE.width + 10, IMAGE_MAX_SIZE.height + 10));
		if (editable) {
			MouseAdapter mouse = new Designer();
			addMouseListener(mouse);
			addMouseMotionListener(mouse);
		}
	}

	private static Map<String, PointXY> editorPoints(PropertyEditor editor) {
		return editor instanceof EditorUtils ? ((EditorUtils) editor).points : null;
	}

	public ImageComponent getImageComponent() {
		return imageComponent;
	}

	/** Shows a background (null: white). */
	public void setBackground(ImageIcon background) {
		imageComponent.background = background != null ? background : ImageLoader.getWhiteBackground();
		repaint();
	}

	/** Keys of the points the editor may place, one a pass parameter. */
	List<String> getPlaceableKeys() {
		List<String> keys = new ArrayList<String>();
		for (String param : PassParameters.parameters) {
			String key = param;
			if (editor instanceof EditorUtils) {
				EditorUtils e = (EditorUtils) editor;
				if (!e.allowLoad(param) && e.allowLoad("signature" + param)) {
					key = "signature" + param;
				}
			}
			keys.add(key);
		}
		return keys;
	}

	static String labelOf(String key) {
		return EditorUtils.translateLabelWithIndex(LABEL_PREFIX, key.startsWith("signature") ? key.substring(9) : key);
	}

	/** Scale from the image pixels to the panel. */
	private double scale() {
		ImageIcon bg = imageComponent.background;
		if (bg == null || bg.getIconWidth() <= 0 || bg.getIconHeight() <= 0) {
			return 1.0;
		}
		double sx = (double) IMAGE_MAX_SIZE.width / bg.getIconWidth();
		double sy = (double) IMAGE_MAX_SIZE.height / bg.getIconHeight();
		return Math.min(1.0, Math.min(sx, sy));
	}

	private int originX() {
		return getInsets().left + 5;
	}

	private int originY() {
		return getInsets().top + 5;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			double s = scale();
			ImageIcon bg = imageComponent.background;
			if (bg != null) {
				g2.drawImage(bg.getImage(), originX(), originY(), (int) (bg.getIconWidth() * s),
						(int) (bg.getIconHeight() * s), this);
			}
			FontMetrics fm = g2.getFontMetrics();
			for (Map.Entry<String, PointXY> e : points.entrySet()) {
				int x = originX() + (int) (e.getValue().getX() * s);
				int y = originY() + (int) (e.getValue().getY() * s);
				g2.setColor(e.getKey().equals(dragged) ? Color.RED : Color.BLUE);
				g2.fillRect(x - MARK, y - MARK, 2 * MARK, 2 * MARK);
				g2.drawString(labelOf(e.getKey()), x + MARK + 2, y + fm.getAscent() / 2);
			}
		} finally {
			g2.dispose();
		}
	}

	private String pointAt(int px, int py) {
		double s = scale();
		for (Map.Entry<String, PointXY> e : points.entrySet()) {
			int x = originX() + (int) (e.getValue().getX() * s);
			int y = originY() + (int) (e.getValue().getY() * s);
			if (Math.abs(px - x) <= MARK + 2 && Math.abs(py - y) <= MARK + 2) {
				return e.getKey();
			}
		}
		return null;
	}

	private PointXY toImage(int px, int py) {
		double s = scale();
		ImageIcon bg = imageComponent.background;
		int x = (int) Math.round((px - originX()) / s);
		int y = (int) Math.round((py - originY()) / s);
		if (bg != null) {
			x = Math.max(0, Math.min(bg.getIconWidth(), x));
			y = Math.max(0, Math.min(bg.getIconHeight(), y));
		}
		return new PointXY(x, y);
	}

	/** Mouse handling of the editable panel. */
	private class Designer extends MouseAdapter {
		@Override
		public void mousePressed(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popup(e);
			} else if (SwingUtilities.isLeftMouseButton(e)) {
				dragged = pointAt(e.getX(), e.getY());
				repaint();
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			if (e.isPopupTrigger()) {
				popup(e);
			}
			dragged = null;
			repaint();
		}

		@Override
		public void mouseDragged(MouseEvent e) {
			if (dragged != null) {
				points.put(dragged, toImage(e.getX(), e.getY()));
				repaint();
			}
		}

		private void popup(final MouseEvent e) {
			JPopupMenu menu = new JPopupMenu();
			final String key = pointAt(e.getX(), e.getY());
			if (key != null) {
				JMenuItem remove = new JMenuItem(axs.gui.managers.ResourceManager.getString("delete") + " "
						+ labelOf(key));
				remove.addActionListener(ev -> {
					points.remove(key);
					repaint();
				});
				menu.add(remove);
			} else {
				for (final String k : getPlaceableKeys()) {
					if (points.containsKey(k)) {
						continue;
					}
					JMenuItem place = new JMenuItem(labelOf(k));
					place.addActionListener(ev -> {
						points.put(k, toImage(e.getX(), e.getY()));
						repaint();
					});
					menu.add(place);
				}
			}
			if (menu.getComponentCount() > 0) {
				menu.show(PassImagePanel.this, e.getX(), e.getY());
			}
		}
	}
}
