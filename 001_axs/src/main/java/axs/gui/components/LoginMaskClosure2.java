/*
 * Action that puts the fixed text guest into two text components of the given LoginMask, reached
 * through its first two accessors, then clicks the button that its third accessor returns.
 */
package axs.gui.components;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class LoginMaskClosure2 extends AbstractAction {

	private static final long serialVersionUID = -4337468925400957412L;

	private final LoginMask mask;

	LoginMaskClosure2(LoginMask mask) {
		this.mask = mask;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		LoginMask.access$000(mask).setText("guest");
		LoginMask.access$100(mask).setText("guest");
		LoginMask.access$200(mask).doClick();
	}
}
