package axs.gui.bean.editors.varied;

import javax.swing.ImageIcon;

/** Image panel of the signature sheet dialog of the {@link FirmEditor}: shows the background imported. */
public class FirmImagePanel extends PassImagePanel {

	private static final long serialVersionUID = 1L;

	public FirmImagePanel(FirmEditor editor) {
		super(editor);
	}

	/** Shows the image chosen as background. */
	public void selectImage(ImageIcon icon) {
		setBackground(icon);
	}
}
