/*
 * Describes the columns of the selected user's transaction table as property names, value types
 * and widths handed together to BeanTableDescriptor.
 */
package axs.gui.apps.analyser.results.selectedUser;

import axs.gui.apps.analyser.results.BeanTableDescriptor;
import java.util.Date;

/**
 * Columns of the transactions of the selected user found by the analyser
 */
public class SelectedUserTableDescriptor extends BeanTableDescriptor {

	private static final String[] PROPERTIES = {"id", "eventTimestamp", "userSurname", "userFirstname", "userIdentifier", "gate.name", "entry", "transactionPerformed"};
	/**
	 * The eight types line up with PROPERTIES and WIDTHS by index; entry and transactionPerformed
	 * are declared Boolean, gate.name a String read through the nested gate.
	 */
	private static final Class[] CLASSES = {Integer.class, Date.class, String.class, String.class, String.class, String.class, Boolean.class, Boolean.class};
	private static final int[] WIDTHS = {-1, 130, 120, 120, 100, 120, 60, 60};

	public SelectedUserTableDescriptor() {
		super(PROPERTIES, CLASSES, WIDTHS);
	}
}
