/*
 * Toolbar with three buttons that resize the panes of the selected split-pane application, then a
 * logout button. The expand buttons start disabled and are kept in a static map keyed by their
 * resource key, so other code switches them on or off through the static setEnabled. Their
 * tooltips, and their text when no icon was found, are reloaded from the resources whenever the
 * bundle manager reports a language change.
 */
package axs.gui.components;

import axs.gui.apps.SplitPaneApplication;
import axs.gui.interfaces.IAxsApplication;
import axs.gui.interfaces.LanguageListener;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.BundleManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiActions;
import axs.gui.util.image.ImageLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JToolBar;

public class AxsToolBar extends JToolBar implements ActionListener, LanguageListener {

	private static final long serialVersionUID = -6911620405468419717L;

	private static final String EXPAND_LEFT = "button.expandLeft";
	private static final String EXPAND_CENTER = "button.expandCenter";
	private static final String EXPAND_RIGHT = "button.expandRight";

	/**
	 * Static and shared by every toolbar instance; a second toolbar overwrites the entries, so
	 * setEnabled then reaches only its buttons. Every access synchronizes on the map itself.
	 */
	private static final Map<String, JButton> buttons = new HashMap<String, JButton>();

	public AxsToolBar() {
		setFloatable(false);
		addButton(EXPAND_LEFT, "expandLeft.gif");
		addButton(EXPAND_CENTER, "expandCenter.gif");
		addButton(EXPAND_RIGHT, "expandRight.gif");
		addSeparator();
		JButton logout = new JButton(GuiActions.LOGOUT_INSTANCE);
		logout.setFocusable(false);
		add(logout);
		BundleManager.getInstance().register(this);
	}

	private void addButton(String key, String image) {
		// The icon may be missing, in which case setLabel also puts the label text on the button.
		JButton button = new JButton(ImageLoader.getImageIfPresent(image));
		button.setActionCommand(key);
		button.setFocusable(false);
		// Stays disabled until someone calls the static setEnabled with this key.
		button.setEnabled(false);
		button.addActionListener(this);
		setLabel(button, key);
		synchronized (buttons) {
			buttons.put(key, button);
		}
		add(button);
	}

	private static void setLabel(JButton button, String key) {
		String text = ResourceManager.getString(key);
		button.setToolTipText(text);
		// Text is shown only when there is no icon, so a button with an image keeps just the
		// tooltip.
		if (button.getIcon() == null) {
			button.setText(text);
		}
	}

	/**
	 * A key that has no button is ignored.
	 */
	public static void setEnabled(String key, boolean enabled) {
		JButton button;
		synchronized (buttons) {
			button = buttons.get(key);
		}
		if (button != null) {
			button.setEnabled(enabled);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		IAxsApplication selected = ApplicationManager.getSelected();
		// Commands do nothing unless the selected application is a SplitPaneApplication, for
		// example when nothing is selected.
		if (!(selected instanceof SplitPaneApplication)) {
			return;
		}
		SplitPaneApplication application = (SplitPaneApplication) selected;
		String command = e.getActionCommand();
		if (EXPAND_LEFT.equals(command)) {
			application.maximizeLeft();
		} else if (EXPAND_RIGHT.equals(command)) {
			application.maximizeRight();
		} else if (EXPAND_CENTER.equals(command)) {
			application.resetDividerLocation();
		}
	}

	@Override
	public void languageXatlasChanged(Locale locale) {
		synchronized (buttons) {
			// Iterates under the lock so that no entry is added while the labels are reloaded.
			for (Map.Entry<String, JButton> entry : buttons.entrySet()) {
				setLabel(entry.getValue(), entry.getKey());
			}
		}
	}
}
