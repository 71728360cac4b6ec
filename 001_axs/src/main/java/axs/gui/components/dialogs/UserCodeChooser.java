package axs.gui.components.dialogs;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.wsm.beans.UserTechnology;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Modal dialog to choose one of the codes of the given user technologies.
 */
public class UserCodeChooser extends JDialog implements ActionListener {

	private static final long serialVersionUID = 1L;

	private final JList list;

	private final JButton okButton;

	private final JButton cancelButton;

	private Object selected;

	/**
	 * Starts true, so closing the window without pressing a button counts as cancel.
	 */
	private boolean canceled = true;

	public UserCodeChooser(short type, Collection technologies) {
		super(GuiManager.getFrame(), GuiUtils.typeToString(type), true);
		DefaultListModel model = new DefaultListModel();
		for (Iterator i = technologies.iterator(); i.hasNext();) {
			// Every element must be a UserTechnology or a ClassCastException is thrown. The list
			// holds the codes, not the technologies.
			model.addElement(((UserTechnology) i.next()).getCode());
		}
		list = new JList(model);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		if (model.getSize() > 0) {
			// The first code is preselected so OK picks it at once; an empty collection leaves
			// nothing selected.
			list.setSelectedIndex(0);
		}
		JScrollPane scroll = new JScrollPane(list);
		scroll.setPreferredSize(new Dimension(250, 150));
		okButton = new JButton(ResourceManager.getString("ok"));
		okButton.addActionListener(this);
		cancelButton = new JButton(ResourceManager.getString("cancel"));
		cancelButton.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		panel.add(new JLabel(ResourceManager.getString("Dialog.choose.userCode")), BorderLayout.NORTH);
		panel.add(scroll, BorderLayout.CENTER);
		panel.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(panel);
		// Enter triggers OK.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(getParent());
		// The dialog is modal, so the constructor blocks here until it is disposed; the results
		// can be read as soon as new returns.
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			// This can be null when the list is empty, even though canceled becomes false.
			selected = list.getSelectedValue();
			canceled = false;
		} else {
			selected = null;
			canceled = true;
		}
		dispose();
	}

	/**
	 * @return the code chosen, <tt>null</tt> if none
	 */
	public Object getSelected() {
		return selected;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
