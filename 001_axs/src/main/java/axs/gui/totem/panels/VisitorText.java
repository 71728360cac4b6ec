/*
 * Formats a visitor as display text from the name parts and an optional email.
 */
package axs.gui.totem.panels;

import axs.wsm.beans.VisitorBean;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;

final class VisitorText {

	private VisitorText() {
	}

	static String describe(VisitorBean visitor) {
		// Empty name parts become null and are skipped, so a visitor with only a last name gets no
		// leading space.
		String name = Joiner.on(' ').skipNulls().join(Strings.emptyToNull(visitor.getFirstname()), Strings.emptyToNull(visitor.getLastname()));
		return Strings.isNullOrEmpty(visitor.getEmail()) ? name : name + " <" + visitor.getEmail() + ">";
	}
}
