/*
 * Abstract base for small titled panels laid out with a GridBagLayout. Subclasses add their
 * controls through the shared gbc constraints, preset with 1-pixel vertical and 5-pixel horizontal
 * insets and north anchoring, and through the factories for combos, check boxes and radio buttons.
 * setTitle shows the given text as it is, in a titled border.
 */
package axs.gui.extapps;

import axs.gui.interfaces.Refreshable;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * TinyPanel de las aplicaciones externas: el título es un texto ya traducido
 */
public abstract class TinyPanel extends JPanel implements Refreshable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed minimum width given to each panel.
	 */
	public static final int TINY_PANELS_WIDTH = 270;

	protected GridBagConstraints gbc = new GridBagConstraints();

	protected IdItemComboRenderer itemComboRenderer = new IdItemComboRenderer();

	public TinyPanel() {
		super(new GridBagLayout());
		gbc.insets = new Insets(1, 5, 1, 5);
		gbc.anchor = GridBagConstraints.NORTH;
		// The minimum height is the preferred height at construction, before subclasses add their
		// controls.
		setMinimumSize(new Dimension(TINY_PANELS_WIDTH, getPreferredSize().height));
	}

	public void setTitle(String title) {
		setBorder(BorderFactory.createTitledBorder(title));
	}

	protected JComboBox createCombo() {
		return new JComboBox();
	}

	protected JCheckBox createCheckBox() {
		JCheckBox check = new JCheckBox();
		// Non-opaque controls let the panel background show through.
		check.setOpaque(false);
		return check;
	}

	protected JRadioButton createRadioButton() {
		JRadioButton radio = new JRadioButton();
		radio.setOpaque(false);
		return radio;
	}
}
