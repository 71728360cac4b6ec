/*
 * Panel with the short name of the operator linked to a user and a button that opens an operator
 * viewer. The operator id, the operator bean and the user bean are set separately by the caller.
 * setEnabled and actionPerformed decide from those values which operator, if any, can be opened.
 */
package axs.gui.components.varied;

import axs.gui.managers.BeanManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.HumanUserBean;
import axs.wsm.beans.OperatorBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel showing the operator linked to a user, with a button that opens
 * the operator in a viewer window (a new operator when none is linked).
 */
public class OperatorUserPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final JTextField operatorShortName;

	private final JButton showOperatorDetailsButton;

	/**
	 * An id of 0 means no operator is linked.
	 */
	private int operatorId;

	private OperatorBean operatorBean;

	private HumanUserBean systemUserBean;

	public OperatorUserPanel() {
		super(new GridBagLayout());
		operatorShortName = new JTextField();
		operatorShortName.setEditable(false);
		operatorShortName.setPreferredSize(new Dimension(200, 25));
		showOperatorDetailsButton = new JButton();
		showOperatorDetailsButton.addActionListener(this);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		add(operatorShortName, gbc);
		gbc.gridx = 1;
		gbc.insets.left = 5;
		add(showOperatorDetailsButton, gbc);
	}

	public JTextField getOperatorShortName() {
		return operatorShortName;
	}

	public JButton getShowOperatorDetailsButton() {
		return showOperatorDetailsButton;
	}

	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
		// Resetting the id to 0 also drops the bean, so a stale operator cannot be opened
		// afterwards.
		if (operatorId == 0) {
			operatorBean = null;
		}
	}

	public void setOperatorBean(OperatorBean operatorBean) {
		this.operatorBean = operatorBean;
	}

	public void setSystemUserBean(HumanUserBean systemUserBean) {
		this.systemUserBean = systemUserBean;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The button state is computed only here, so call setEnabled again after changing the id
		// or the user bean.
		showOperatorDetailsButton.setEnabled(enabled && (operatorId > 0 || systemUserBean != null));
	}

	/**
	 * The linked bean is opened only when an id greater than 0 is also set. Otherwise a new
	 * descriptor with id 0 is passed to the viewer.
	 */
	public void actionPerformed(ActionEvent e) {
		BaseDescriptor operator = operatorBean != null && operatorId > 0
			? (BaseDescriptor) operatorBean
			: new BaseDescriptor(0, (short) 18);
		try {
			BeanManager.getViewer(operator, true).getComponent().setVisible(true);
		}
		catch (Exception ex) {
			GuiLogger.printEx(ex);
			BeanManager.errorOpeningViewer(ex);
		}
	}
}
