/*
 * Operation step of the operation group wizard. Three radio buttons choose between setting a
 * property and adding the chosen objects to, or removing them from, an LDA group picked in a
 * combo. The next step depends on that choice, and the LDA execute step reads the group and the
 * direction back through getLdaGroup and isAddToLdaGroup. Any button or combo action re-checks
 * which controls and wizard buttons are enabled.
 */
package axs.gui.group.wizard;

import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.wizard.WizardPanelDescriptor;
import axs.wsm.descriptor.Descriptor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Chooses the operation of the {@link OperationGroupWizard}.
 */
public class OperationGroupOperationWizardPanelDescriptor extends WizardPanelDescriptor {

	private final Object backId;
	private final Object propertyId;
	private final Object ldaGroupId;
	private final JRadioButton propertyButton = new JRadioButton(ResourceManager.getString("OperationGroupWizard.setProperty"), true);
	private final JRadioButton addButton = new JRadioButton(ResourceManager.getString("OperationGroupWizard.addToLdaGroup"));
	private final JRadioButton removeButton = new JRadioButton(ResourceManager.getString("OperationGroupWizard.removeFromLdaGroup"));
	private final JComboBox ldaGroupCombo = new JComboBox();

	public OperationGroupOperationWizardPanelDescriptor(Object id, Object backId, Object propertyId, Object ldaGroupId) {
		super(id, new JPanel(new GridBagLayout()));
		this.backId = backId;
		this.propertyId = propertyId;
		this.ldaGroupId = ldaGroupId;
		// The button group makes the three options exclusive; the property option starts selected.
		ButtonGroup group = new ButtonGroup();
		group.add(propertyButton);
		group.add(addButton);
		group.add(removeButton);
		ldaGroupCombo.setRenderer(new DescriptorComboRenderer());
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateButtons();
			}
		};
		propertyButton.addActionListener(listener);
		addButton.addActionListener(listener);
		removeButton.addActionListener(listener);
		ldaGroupCombo.addActionListener(listener);

		JPanel panel = (JPanel) getPanelComponent();
		panel.setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("OperationGroupWizard.operation")));
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(5, 5, 5, 5);
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		c.gridx = 0;
		c.gridy = 0;
		panel.add(propertyButton, c);
		c.gridy = 1;
		panel.add(addButton, c);
		c.gridy = 2;
		panel.add(removeButton, c);
		c.gridy = 3;
		panel.add(ldaGroupCombo, c);
		c.gridy = 4;
		c.weighty = 1.0;
		// An empty filler in the last row takes the spare height, so the controls stay at the top.
		panel.add(new JPanel(), c);
	}

	@Override
	public void aboutToDisplayPanel() {
		// The combo is filled only on the first display, with descriptors of type 251 sorted by
		// GuiUtils; later visits keep the list and the selection.
		if (ldaGroupCombo.getItemCount() == 0) {
			Object[] groups = GuiUtils.toSortedArray(GuiUtils.readDescriptors((short) 251));
			for (int i = 0; i < groups.length; i++)
				ldaGroupCombo.addItem(groups[i]);
		}
	}

	@Override
	public void displayingPanel() {
		updateButtons();
	}

	private void updateButtons() {
		// The combo is usable only for the two LDA group options, and Next needs either the
		// property option or a selected group.
		ldaGroupCombo.setEnabled(!propertyButton.isSelected());
		if (getWizard() != null)
			getWizard().setNextFinishButtonEnabled(propertyButton.isSelected() || getLdaGroup() != null);
	}

	@Override
	public Object getBackPanelDescriptor() {
		return backId;
	}

	@Override
	public Object getNextPanelDescriptor() {
		// Leads to the property options step, or straight to the LDA group execute step.
		return propertyButton.isSelected() ? propertyId : ldaGroupId;
	}

	/**
	 * @return the LDA group the objects are added to or removed from
	 */
	public Descriptor getLdaGroup() {
		// Null while the combo has no selection.
		return (Descriptor) ldaGroupCombo.getSelectedItem();
	}

	/**
	 * @return true if the objects are added to the LDA group, false if they are removed from it
	 */
	public boolean isAddToLdaGroup() {
		return addButton.isSelected();
	}
}
