package axs.gui.components.util;

import java.awt.Rectangle;

/**
 * Button drawn on the screen of the signature pad, in screen coordinates.
 */
class Button {

	Rectangle bounds;
	String text;

	private final SignatureDialog dialog;

	Button(SignatureDialog dialog) {
		this.dialog = dialog;
	}

	void performClick() {
		if ("OK".equals(text)) {
			dialog.setVisible(false);
		}
		else if ("Cancel".equals(text)) {
			dialog.dispose();
		}
	}
}
