/*
 * Puts one component beside a pair of up and down buttons. The constructor only creates the
 * buttons, so construct must be called before anything is shown. Construct can be called again,
 * because it removes the previous children first. No listener is attached to the buttons.
 */
package axs.gui.components.panels;

import axs.gui.util.image.ImageLoader;
import axs.gui.managers.ResourceManager;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Panel with a component and two buttons at its side that move
 * the selected item up or down.
 */
public class UpDownPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JButton upButton;

	private final JButton downButton;

	public UpDownPanel() {
		super(new GridBagLayout());
		upButton = new JButton(ImageLoader.getMenuIcon("up.svg"));
		upButton.setToolTipText(ResourceManager.getString("up"));
		upButton.setMargin(new Insets(2, 2, 2, 2));
		downButton = new JButton(ImageLoader.getMenuIcon("down.svg"));
		downButton.setToolTipText(ResourceManager.getString("down"));
		downButton.setMargin(new Insets(2, 2, 2, 2));
	}

	/**
	 * Lays out the given component with the buttons at its right.
	 */
	public void construct(Component component) {
		removeAll();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		// The component spans both rows and takes all extra width, while each button row keeps
		// weighty 1, so the two rows split the height evenly.
		gbc.gridheight = 2;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		add(component, gbc);
		gbc.gridx = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(2, 5, 2, 0);
		// The up button is anchored at the bottom of the top row and the down button at the top of
		// the bottom row, which keeps the pair together at mid height.
		gbc.anchor = GridBagConstraints.SOUTH;
		add(upButton, gbc);
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTH;
		add(downButton, gbc);
	}

	public JButton getUpButton() {
		return upButton;
	}

	public JButton getDownButton() {
		return downButton;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		upButton.setEnabled(enabled);
		downButton.setEnabled(enabled);
	}
}
