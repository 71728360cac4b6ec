package axs.gui.components.util;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Panel of the signature dialog showing the pad screen without its buttons.
 */
class WacomPassPreviewSignatureDialogClosure extends JPanel {

	private static final long serialVersionUID = 1L;

	final SignatureDialog dialog;

	WacomPassPreviewSignatureDialogClosure(SignatureDialog dialog) {
		this.dialog = dialog;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
	}
}
