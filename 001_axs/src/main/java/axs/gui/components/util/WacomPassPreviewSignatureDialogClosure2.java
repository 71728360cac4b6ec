/*
 * Paints the ink written on the pad, which the owning dialog holds as pen samples plus the tablet
 * capability. The samples are scaled from tablet coordinates to the panel's current size on each
 * repaint.
 */
package axs.gui.components.util;

import com.WacomGSS.STU.Protocol.Capability;
import com.WacomGSS.STU.Protocol.PenData;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

/**
 * Panel of the signature dialog showing the ink written on the pad.
 */
class WacomPassPreviewSignatureDialogClosure2 extends JPanel {

	private static final long serialVersionUID = 1L;

	final SignatureDialog dialog;

	WacomPassPreviewSignatureDialogClosure2(SignatureDialog dialog) {
		this.dialog = dialog;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		// Both values are read again from the dialog on each paint, so new samples show on the
		// next repaint. When either one is missing, only the white background is painted.
		Capability capability = dialog.getCapability();
		PenData[] points = dialog.getPenData();
		if (capability == null || points == null)
			return;
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(new Color(0, 0, 64, 255));
		g2.setStroke(new BasicStroke(3.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		for (int p = 1; p < points.length; ++p) {
			// A segment is drawn only when both ends have a non-zero sw value, so a sample with sw
			// of zero breaks the line into separate strokes.
			if (points[p-1].getSw() != 0 && points[p].getSw() != 0) {
				// Each coordinate is scaled as value times panel size over tablet maximum. For
				// example, x 2000 on a tablet with a maximum of 10000 in a 500-pixel-wide panel is
				// drawn at 100.
				g2.draw(new Line2D.Float(
					(float) points[p-1].getX() * getWidth() / capability.getTabletMaxX(),
					(float) points[p-1].getY() * getHeight() / capability.getTabletMaxY(),
					(float) points[p].getX() * getWidth() / capability.getTabletMaxX(),
					(float) points[p].getY() * getHeight() / capability.getTabletMaxY()));
			}
		}
	}
}
