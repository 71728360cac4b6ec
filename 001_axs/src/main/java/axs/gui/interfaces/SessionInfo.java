package axs.gui.interfaces;

import axs.wsm.beans.OperatorBean;

/**
 * Information on the current session, given to the applications.
 */
public interface SessionInfo {

	/**
	 * @return the operator logged in, <tt>null</tt> if none
	 */
	OperatorBean getOperator();
}
