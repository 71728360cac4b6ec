/*
 * Panel with a text field and, to its right, a button that opens the stored SystemUserBean in a
 * viewer window through BeanManager. Callers supply state with setSystemUserId, setSystemUserBean
 * and setOperatorBean. The button's enabled state is recomputed only in setEnabled, so setEnabled
 * has to run after those setters for the button to match them. destroy detaches the panel from its
 * button and drops both beans.
 */
package axs.gui.components.varied;

import axs.gui.managers.BeanManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.OperatorBean;
import axs.wsm.beans.SystemUserBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel showing the system user linked to an operator, with a button that
 * opens the system user in a viewer window.
 */
public class SystemUserOperatorPanel extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final JTextField operatorShortName;

	private final JButton showOperatorDetailsButton;

	private int systemUserId;

	private SystemUserBean systemUserBean;

	private OperatorBean operatorBean;

	public SystemUserOperatorPanel() {
		super(new GridBagLayout());
		operatorShortName = new JTextField();
		operatorShortName.setPreferredSize(new Dimension(200, 25));
		showOperatorDetailsButton = new JButton();
		showOperatorDetailsButton.addActionListener(this);
		GridBagConstraints gbc = new GridBagConstraints();
		// The field goes in cell (0,0), anchored to the west.
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridx = 0;
		gbc.gridy = 0;
		add(operatorShortName, gbc);
		gbc.gridx = 1;
		// The same constraints object is reused for the button in column 1, with a 5-pixel gap
		// from the field.
		gbc.insets.left = 5;
		add(showOperatorDetailsButton, gbc);
	}

	public JTextField getOperatorShortName() {
		return operatorShortName;
	}

	public JButton getShowOperatorDetailsButton() {
		return showOperatorDetailsButton;
	}

	public void setSystemUserId(int systemUserId) {
		this.systemUserId = systemUserId;
		// An id of 0 drops any bean set earlier; other ids leave the bean as it is.
		if (systemUserId == 0) {
			systemUserBean = null;
		}
	}

	public void setSystemUserBean(SystemUserBean systemUserBean) {
		this.systemUserBean = systemUserBean;
	}

	public void setOperatorBean(OperatorBean operatorBean) {
		this.operatorBean = operatorBean;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The button is enabled only when the panel is enabled, a bean is set and the id is
		// positive; for example, id 0 or a null bean keeps it disabled even in an enabled panel.
		showOperatorDetailsButton.setEnabled(enabled && systemUserBean != null && systemUserId > 0);
	}

	public void actionPerformed(ActionEvent e) {
		// Without a bean the click does nothing.
		if (systemUserBean == null) {
			return;
		}
		try {
			BeanManager.getViewer(systemUserBean, true).getComponent().setVisible(true);
		}
		catch (Exception ex) {
			// The failure is logged and also reported through BeanManager.
			GuiLogger.printEx(ex);
			BeanManager.errorOpeningViewer(ex);
		}
	}

	public void destroy() {
		// Once the listener is removed, the button no longer calls back into this panel.
		showOperatorDetailsButton.removeActionListener(this);
		systemUserBean = null;
		operatorBean = null;
	}
}
