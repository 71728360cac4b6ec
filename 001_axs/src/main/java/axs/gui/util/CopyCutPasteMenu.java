/*
 * Mouse listener that shows a context menu of clipboard actions on the text component it is
 * attached to. Each entry is switched on or off at construction and enabled according to the
 * component's selection and editability.
 */
package axs.gui.util;

import axs.gui.managers.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.JTextComponent;

public class CopyCutPasteMenu extends MouseAdapter {

	private final boolean copy;
	private final boolean cut;
	private final boolean paste;
	private final boolean selectAll;

	public CopyCutPasteMenu() {
		this(true, true, true);
	}

	public CopyCutPasteMenu(boolean copy, boolean cut, boolean paste) {
		this(copy, cut, paste, false);
	}

	public CopyCutPasteMenu(boolean copy, boolean cut, boolean paste, boolean selectAll) {
		this.copy = copy;
		this.cut = cut;
		this.paste = paste;
		this.selectAll = selectAll;
	}

	/**
	 * Both press and release are checked because platforms differ on which event is the popup
	 * trigger.
	 */
	public void mousePressed(MouseEvent e) {
		showPopup(e);
	}

	public void mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	private void showPopup(MouseEvent e) {
		// Ignores ordinary clicks and any component that is not a text component.
		if (!e.isPopupTrigger() || !(e.getComponent() instanceof JTextComponent)) {
			return;
		}
		final JTextComponent text = (JTextComponent) e.getComponent();
		// An empty selection has equal start and end, which disables copy and cut.
		boolean hasSelection = text.getSelectionStart() != text.getSelectionEnd();
		JPopupMenu popup = new JPopupMenu();
		if (copy) {
			JMenuItem item = new JMenuItem(ResourceManager.getString("copy"));
			item.setEnabled(hasSelection);
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					text.copy();
				}
			});
			popup.add(item);
		}
		if (cut) {
			JMenuItem item = new JMenuItem(ResourceManager.getString("cut"));
			// Cut changes the text, so it also needs an editable, enabled component; paste below
			// has the same rule but needs no selection.
			item.setEnabled(hasSelection && text.isEditable() && text.isEnabled());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					text.cut();
				}
			});
			popup.add(item);
		}
		if (paste) {
			JMenuItem item = new JMenuItem(ResourceManager.getString("paste"));
			item.setEnabled(text.isEditable() && text.isEnabled());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					text.paste();
				}
			});
			popup.add(item);
		}
		if (selectAll) {
			JMenuItem item = new JMenuItem(ResourceManager.getString("selectAll"));
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Focus is requested first so the resulting selection is shown.
					text.requestFocusInWindow();
					text.selectAll();
				}
			});
			popup.add(item);
		}
		// When every entry is turned off the menu is empty and is not shown.
		if (popup.getComponentCount() > 0) {
			popup.show(text, e.getX(), e.getY());
		}
	}
}
