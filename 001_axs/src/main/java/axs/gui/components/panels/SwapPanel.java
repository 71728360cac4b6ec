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
 * Panel with two components side by side and two buttons between them:
 * the north button moves items from the right to the left,
 * the south button from the left to the right.
 */
public class SwapPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JButton northButton;

	private final JButton southButton;

	public SwapPanel() {
		super(new GridBagLayout());
		northButton = new JButton(ImageLoader.getMenuIcon("left.svg"));
		northButton.setToolTipText(ResourceManager.getString("add"));
		northButton.setMargin(new Insets(2, 2, 2, 2));
		southButton = new JButton(ImageLoader.getMenuIcon("right.svg"));
		southButton.setToolTipText(ResourceManager.getString("remove"));
		southButton.setMargin(new Insets(2, 2, 2, 2));
	}

	/**
	 * Lays out the given components at the sides of the buttons.
	 */
	public void construct(Component left, Component right) {
		removeAll();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = 0;
		gbc.gridheight = 2;
		gbc.gridx = 0;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		add(left, gbc);
		gbc.gridx = 2;
		add(right, gbc);
		gbc.gridx = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(2, 5, 2, 5);
		gbc.anchor = GridBagConstraints.SOUTH;
		add(northButton, gbc);
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.NORTH;
		add(southButton, gbc);
	}

	public JButton getNorthButton() {
		return northButton;
	}

	public JButton getSouthButton() {
		return southButton;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		northButton.setEnabled(enabled);
		southButton.setEnabled(enabled);
	}
}
