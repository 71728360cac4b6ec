package axs.gui.components.varied;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Read only text that looks like a label and can be selected and copied.
 */
public class CopyLabel extends JTextField {

	private static final long serialVersionUID = 1L;

	public CopyLabel() {
		setEditable(false);
		setOpaque(false);
		setBorder(BorderFactory.createEmptyBorder());
		setBackground(new Color(0, 0, 0, 0));
		setFont(UIManager.getFont("Label.font"));
	}
}
