/*
 * A background worker that returns the main window to the login screen. construct leaves logged
 * mode, makes a login panel if none exists (totem or standard, chosen by a GuiManager flag), and
 * puts it in the content pane above the bottom component. finished shows the login mask, then
 * validates and repaints the frame.
 */
package axs.gui.managers;

import axs.gui.components.AxsLoginPanel;
import axs.gui.components.ILoginPanel;
import axs.gui.totem.TotemLoginPanel;
import axs.gui.util.GuiProperties;
import axs.gui.util.SwingWorker;

final class GuiManagerClosure2 extends SwingWorker {

	@Override
	public Object construct()  {
		GuiManager._access$100().setLoggedMode(false);
		if (GuiManager._access$200() == null) {
			GuiManager._access$202(GuiManager._access$300() ? (ILoginPanel) new TotemLoginPanel() : (ILoginPanel) new AxsLoginPanel());
		}

		initContentPane();
		return null;
	}

	@Override
	public void finished() {
		// In debug mode, a panel that has already been logged into is replaced by a fresh one and
		// the content pane is rebuilt.
		if ((GuiProperties.isDebug()) && (!GuiManager._access$200().isNeverLoggedIn())) {
			GuiManager._access$202(GuiManager._access$300() ? (ILoginPanel) new TotemLoginPanel() : (ILoginPanel) new AxsLoginPanel());

			initContentPane();
		}

		GuiManager._access$200().showLoginMask();

		GuiManager._access$400(true);
		GuiManager._access$500().validate();
		GuiManager._access$500().repaint();
		GuiManager._access$600();
	}

	private void initContentPane() {
		// Clears the pane first, so repeated calls do not stack panels.
		GuiManager._access$700().removeAll();
		GuiManager._access$700().add(GuiManager._access$200(), "Center");
		GuiManager._access$700().add(GuiManager._access$800(), "South");
	}
}
