/*
 * Specializes the user filter panel so keystrokes in it go to a transaction-specific listener that
 * is given this panel.
 */
package axs.gui.search.panel.tiny;

import axs.gui.util.exceptions.RightException;

import java.awt.event.KeyListener;

public class TransactionUserTinyPanel extends UserTinyPanel{
	private static final long serialVersionUID = 1L;

	/**
	 * Declares RightException because the superclass constructor can throw it.
	 */
	public TransactionUserTinyPanel() throws RightException {
		super();
	}
	
	@Override
	protected KeyListener buildKeyListener(){
		return new TransactionUserTinyPanelClosure(this);
	}
	
}
