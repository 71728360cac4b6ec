package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.RightException;
import axs.wsm.beans.BeanUtils;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Tiny panel for choosing between internal and external users.
 */
public class UserTypeListComboTinyPanel extends axs.gui.extapps.TinyPanel {

	private static final long serialVersionUID = -8064753490796777361L;

	private JRadioButton internalUser;
	private JRadioButton externalUser;

	private GridBagConstraints gbc = new GridBagConstraints();

	private boolean internalView = true;
	private boolean externalView = true;

	public UserTypeListComboTinyPanel(boolean internalView, boolean externalView) throws RightException {
		super();
		this.internalView = internalView;
		this.externalView = externalView;
		setLayout(new GridBagLayout());
		setTitle(ResourceManager.getString("TinyPanel.userType"));
		internalUser = createRadioButton();
		internalUser.addActionListener(new UserTypeListComboTinyPanelClosure(this));
		internalUser.setText(ResourceManager.getString("SearchPanel.internalUsers"));
		externalUser = createRadioButton();
		externalUser.addActionListener(new UserTypeListComboTinyPanelClosure2(this));
		externalUser.setText(ResourceManager.getString("SearchPanel.externalUsers"));
		JPanel cardPanel = null;
		ButtonGroup bg = new ButtonGroup();
		bg.add(internalUser);
		bg.add(externalUser);
		internalUser.setSelected(true);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0.5;
		gbc.weighty = 0;
		if (!this.internalView) {
			internalUser.setEnabled(false);
			externalUser.setSelected(true);
		}
		if (!this.externalView) {
			externalUser.setEnabled(false);
			internalUser.setSelected(true);
		}
		addButtons(this, bg, gbc);
	}

	/**
	 * Returns a collection of objects which populate the list
	 * @return object list
	 */
	protected Collection getListData() {
		return Arrays.asList(GuiUtils.getItems(BeanUtils.getUserTypes()));
	}

	/**
	 * Returns the requested bean type
	 * @return type
	 */
	protected short getBeanType() {
		return 22;
	}

	public void actionPerformed(ActionEvent e) {}

	public static void addButtons(JPanel target, ButtonGroup bgroup, GridBagConstraints g) {
		Enumeration en = bgroup.getElements();
		g.gridx = 0;
		while(en.hasMoreElements()) {
			g.gridy++;
			target.add((Component)en.nextElement(), g);
		}
	}

	@Override
	public void refresh() {}

	public short getSelected() {
		return internalUser.isSelected() ? (short) 28 : (short) 29;
	}

	public JRadioButton getInternalUser() {
		return internalUser;
	}

	public void setInternalUser(JRadioButton internalUser) {
		this.internalUser = internalUser;
	}

	public JRadioButton getExternalUser() {
		return externalUser;
	}

	public void setExternalUser(JRadioButton externalUser) {
		this.externalUser = externalUser;
	}
}
