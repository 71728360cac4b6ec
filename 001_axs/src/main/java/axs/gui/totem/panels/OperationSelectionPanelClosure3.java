/*
 * Guava function that builds one clickable home-screen tile per totem operation: icon, header and
 * intro text come from the operation, clicks report user activity and then start the operation,
 * and idle and rollover colours come from TotemColor.
 */
package axs.gui.totem.panels;

import axs.gui.totem.TotemManager;
import axs.gui.totem.events.UserActivity;
import axs.gui.totem.misc.TotemColor;
import axs.gui.totem.ops.TotemOperation;

import com.google.common.base.Function;

import org.apache.commons.lang.StringUtils;

class OperationSelectionPanelClosure3 implements Function<TotemOperation, TextPanel> {
	final OperationSelectionPanel panel;

	OperationSelectionPanelClosure3(OperationSelectionPanel panel) {
		this.panel = panel;
	}

	@Override
	public TextPanel apply(TotemOperation op) {
		TextPanel p = new TextPanel();
		p.setIcon(op.getIntroIcon());
		// The alternative header applies only to a "without reservation code" operation whose
		// matching "with reservation code" operation is unavailable on the cached station; e.g.
		// SELF_CHECKIN_WITHOUT_RESERVATION_CODE on a station where
		// SELF_CHECKIN_WITH_RESERVATION_CODE is unavailable gets getIntroHeaderAlternative, and
		// all other cases get the normal header.
		if ((StringUtils.equals(op.name(), TotemOperation.REGISTRATION_WITHOUT_RESERVATION_CODE.toString()) && (!TotemOperation.REGISTRATION_WITH_RESERVATION_CODE.isAvailableOnStation(TotemManager.getCache().getStation()))) || (StringUtils.equals(op.name(), TotemOperation.SELF_CHECKIN_WITHOUT_RESERVATION_CODE.toString()) && (!TotemOperation.SELF_CHECKIN_WITH_RESERVATION_CODE.isAvailableOnStation(TotemManager.getCache().getStation())))) p.setHeader(op.getIntroHeaderAlternative());
		else p.setHeader(op.getIntroHeader());
		p.setContent(op.getIntroText());
		p.addActionListener(UserActivity.onAction());
		p.addActionListener(new OperationSelectionPanel.StartOpAction(op));
		p.setBackgroundColor(TotemColor.HOME_OPERATION_IDLE_BACKGROUND);
		p.setBorderColor(TotemColor.HOME_OPERATION_IDLE_BORDER);
		p.setRolloverBackgroundColor(TotemColor.HOME_OPERATION_OVER_BACKGROUND);
		p.setRolloverBorderColor(TotemColor.HOME_OPERATION_OVER_BORDER);
		p.setForegroundColor(TotemColor.HOME_OPERATION_FOREGROUND);

		return p;
	}
}
