/*
 * Modal dialog shown over the main frame, with the default frame title, a resource text that takes
 * the version as its argument, and an OK button that disposes it. It is packed, not resizable and
 * placed relative to its parent.
 */
package axs.gui.components.dialogs;

import axs.Version;
import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog with the name of the workbench.
 */
public class AboutDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	public AboutDialog() {
		super(GuiManager.getFrame(), ResourceManager.getString("About.title"), true);
		JPanel panel = new JPanel(new BorderLayout(10, 10));
		panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		panel.add(new JLabel(GuiManager.getDefaultFrameTitle()), BorderLayout.NORTH);
		panel.add(new JLabel(ResourceManager.getString("About.text", new Object[] { Version.getVersion() })), BorderLayout.CENTER);
		JButton ok = new JButton(ResourceManager.getString("ok"));
		ok.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttons.add(ok);
		panel.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(panel);
		// Closing the window disposes the dialog just as OK does.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setResizable(false);
		setLocationRelativeTo(getParent());
	}

	public void actionPerformed(ActionEvent e) {
		dispose();
	}
}
