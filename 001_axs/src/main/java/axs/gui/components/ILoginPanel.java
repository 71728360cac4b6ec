/*
 * Abstract login panel: subclasses report whether a login was ever submitted and show or hide
 * their mask.
 */
package axs.gui.components;

import javax.swing.JPanel;

public abstract class ILoginPanel extends JPanel {

	private static final long serialVersionUID = -2203956367281790536L;

	public abstract boolean isNeverLoggedIn();

	public abstract void showLoginMask();

	public abstract void hideLoginMask();
}
