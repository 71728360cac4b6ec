/*
 * Non-modal dialog that lists authorization requests as stacked panels, each showing the reader id
 * and the event's text. addRequestEvent appends a request, and cleanPanels removes all of them at
 * once. The Close button hides the dialog instead of disposing it, so the dialog can be reused,
 * and then forwards its event to the optional listener. Instances come only from the static
 * factory.
 */
package axs.gui.components.dialogs;

import axs.client.event.AuthorizationRequestEvent;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog showing the authorization requests of the readers working
 * in semi-automatic mode, one panel per request.
 */
public class MultiSemiAutomaticDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final JPanel requestsPanel;

	private final JButton closeButton;

	/**
	 * May be null; actionPerformed checks it before forwarding.
	 */
	private final ActionListener listener;

	/**
	 * Private, so instances are built only through the static factory.
	 */
	private MultiSemiAutomaticDialog(ActionListener listener) {
		super(GuiManager.getFrame(), ResourceManager.getString("SemiAutomatic.title"), false);
		this.listener = listener;
		requestsPanel = new JPanel();
		requestsPanel.setLayout(new BoxLayout(requestsPanel, BoxLayout.Y_AXIS));
		JScrollPane scroll = new JScrollPane(requestsPanel);
		scroll.setPreferredSize(new Dimension(400, 200));
		closeButton = new JButton(ResourceManager.getString("close"));
		closeButton.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(closeButton);
		getContentPane().add(scroll, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Hiding on close keeps the dialog and its panels for a later showing.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		pack();
		setLocationRelativeTo(GuiManager.getFrame());
	}

	/**
	 * @return a new dialog for the request, with no listener of the user's answers
	 */
	public static MultiSemiAutomaticDialog getNewDialogWithEmptyListener(AuthorizationRequestEvent evt) {
		// Built with a null listener, so Close only hides the dialog.
		return new MultiSemiAutomaticDialog(null);
	}

	/**
	 * Removes the requests shown.
	 */
	public void cleanPanels() {
		requestsPanel.removeAll();
		// A revalidate and a repaint are needed after removing children, or the old panels stay
		// painted until the next layout.
		requestsPanel.revalidate();
		requestsPanel.repaint();
	}

	/**
	 * Shows a request.
	 */
	public void addRequestEvent(AuthorizationRequestEvent evt) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(5, 5, 5, 5)));
		// The header passes the event's reader id as an Integer argument to the resource format.
		panel.add(new JLabel(ResourceManager.getString("SemiAutomatic.request", new Object[]{ Integer.valueOf(evt.getReaderId()) })), BorderLayout.NORTH);
		panel.add(new JLabel(String.valueOf(evt)), BorderLayout.CENTER);
		requestsPanel.add(panel);
		// Adds a 5-pixel gap after each request; cleanPanels removes these struts along with the
		// panels.
		requestsPanel.add(Box.createVerticalStrut(5));
		requestsPanel.revalidate();
		requestsPanel.repaint();
	}

	public void actionPerformed(ActionEvent e) {
		// Hides the dialog first, then passes the Close button's event to the listener.
		setVisible(false);
		if (listener != null) {
			listener.actionPerformed(e);
		}
	}
}
