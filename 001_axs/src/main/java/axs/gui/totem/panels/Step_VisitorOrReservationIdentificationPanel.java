/*
 * Identification step that offers a reservation or card code field and an e-mail field, both with
 * the flag false, and refuses to commit until at least one of them has a value.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.SearchField;
import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

/**
 * Identification by the code of the reservation or by the e-mail of the visitor.
 */
public class Step_VisitorOrReservationIdentificationPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	Step_VisitorOrReservationIdentificationPanel(OperationStep step) {
		super(step);
		addField(SearchField.RESERVATION_CARD_CODE, false);
		addField(SearchField.VISITOR_EMAIL, false);
	}

	public static Function<OperationStep, IOperationStepPanel> factory() {
		return new StepVisitorOrReservationIdentificationPanelClosure();
	}

	@Override
	protected Supplier<String> onCommit() {
		// When both search values are null, nothing was given, so the translated message is
		// returned and the step stays on screen; returning null accepts the commit.
		if (data.getSearchValue(SearchField.RESERVATION_CARD_CODE) == null && data.getSearchValue(SearchField.VISITOR_EMAIL) == null) {
			return Translator.forKey("Totem.step.visitorOrReservationIdentification.missing");
		}
		return null;
	}
}
