package axs.gui.components.varied;

import axs.gui.bean.editors.PropertyEditor;

import javax.swing.ImageIcon;

/**
 * Panel showing the signature of a user, which can be loaded from a file or removed.
 */
public class UserSignatureChooserPanel extends ImageChooserPanel {

	private static final long serialVersionUID = 1L;

	public UserSignatureChooserPanel(PropertyEditor editor) {
		super(editor);
		getDateText().setVisible(false);
	}

	public void setSignature(ImageIcon signature) {
		setImage(signature);
	}
}
