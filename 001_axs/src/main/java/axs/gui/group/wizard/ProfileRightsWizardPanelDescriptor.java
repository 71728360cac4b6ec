/*
 * Lays out three inputs in one GridBag panel: an object-type combo, a right combo, and a
 * grant/revoke radio pair. The execute step reads the current selections through the getters. The
 * wizard's Next button is enabled on display only when a type is selected. Back and Next simply
 * return the ids given to the constructor.
 */
package axs.gui.group.wizard;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.wsm.beans.BeanUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Chooses the right that the profiles gain or lose: an object type, a right on it and whether it is granted.
 */
public class ProfileRightsWizardPanelDescriptor extends WizardPanelDescriptor {

	/**
	 * The right combo offers exactly these four raw strings. `getRight` returns one of them
	 * unchanged, never a translated label.
	 */
	private static final String[] RIGHTS = { "view", "add", "modify", "delete" };

	private final Object backId;
	private final Object nextId;
	private final JComboBox typeCombo;
	private final JComboBox rightCombo = new JComboBox(RIGHTS);
	/**
	 * Grant starts selected. The ButtonGroup keeps exactly one of the pair selected, so `isGrant`
	 * returning false always means revoke.
	 */
	private final JRadioButton grantButton = new JRadioButton(ResourceManager.getString("ProfileRightsOperationGroupWizard.grant"), true);
	private final JRadioButton revokeButton = new JRadioButton(ResourceManager.getString("ProfileRightsOperationGroupWizard.revoke"));

	public ProfileRightsWizardPanelDescriptor(Object id, Object backId, Object nextId) {
		super(id, new JPanel(new GridBagLayout()));
		this.backId = backId;
		this.nextId = nextId;
		// `getObjectType` casts the selection to IdItem, so every item that `GuiUtils.getItems`
		// supplies must be an IdItem.
		typeCombo = new JComboBox(GuiUtils.getItems(BeanUtils.getAllTypes()));
		ButtonGroup group = new ButtonGroup();
		group.add(grantButton);
		group.add(revokeButton);

		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("ProfileRightsOperationGroupWizard.right")));
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		panel.add(new JLabel(ResourceManager.getString("objectType")), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		panel.add(typeCombo, c);
		c.gridx = 0;
		c.gridy = 1;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 0.0;
		panel.add(new JLabel(ResourceManager.getString("ProfileRightsOperationGroupWizard.right")), c);
		c.gridx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		panel.add(rightCombo, c);
		c.gridy = 2;
		panel.add(grantButton, c);
		c.gridy = 3;
		panel.add(revokeButton, c);
		// The empty panel in row 4 has weighty 1 and absorbs all spare height, which keeps the
		// real rows packed at the top.
		c.gridy = 4;
		c.weighty = 1.0;
		panel.add(new JPanel(), c);
	}

	@Override
	public Object getBackPanelDescriptor() {
		return backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		return nextId;
	}

	@Override
	public void displayingPanel() {
		// When the type list is empty nothing is selected, and Next stays disabled.
		getWizard().setNextFinishButtonEnabled(typeCombo.getSelectedItem() != null);
	}

	public short getObjectType() {
		IdItem item = (IdItem) typeCombo.getSelectedItem();
		// Returns 0 when nothing is selected. The id is narrowed to short, which keeps only its
		// low 16 bits.
		return item == null ? 0 : (short) item.getId();
	}

	public String getTypeName() {
		Object item = typeCombo.getSelectedItem();
		// Returns an empty string rather than null when nothing is selected, so callers can format
		// it directly.
		return item == null ? "" : item.toString();
	}

	public String getRight() {
		return (String) rightCombo.getSelectedItem();
	}

	public boolean isGrant() {
		return grantButton.isSelected();
	}
}
