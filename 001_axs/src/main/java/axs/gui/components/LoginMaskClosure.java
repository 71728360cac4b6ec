/*
 * Action that puts the fixed text admin into two text components of the given LoginMask, reached
 * through its first two accessors, then clicks the button that its third accessor returns.
 */
package axs.gui.components;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class LoginMaskClosure extends AbstractAction {

	private static final long serialVersionUID = 8286460183453571296L;

	private final LoginMask mask;

	LoginMaskClosure(LoginMask mask) {
		this.mask = mask;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		LoginMask.access$000(mask).setText("admin");
		LoginMask.access$100(mask).setText("admin");
		LoginMask.access$200(mask).doClick();
	}
}
