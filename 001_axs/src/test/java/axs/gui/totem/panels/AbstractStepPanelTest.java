package axs.gui.totem.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import axs.gui.totem.fields.Validator;
import axs.gui.totem.misc.SearchField;
import axs.gui.totem.misc.Translator;

import org.junit.Test;

public class AbstractStepPanelTest {

	@Test
	public void aRequiredFieldRefusesEmptyValuesWithTheMissingPropertyMessage() {
		Validator<String> rule = AbstractStepPanel.validatorFor(SearchField.VISITOR_LASTNAME);
		// null, empty and blank all count as missing, and a non-blank value validates to null.
		for (String empty : new String[] { null, "", "   " }) {
			assertEquals(Translator.forMissingProperty("Totem.step.visitorIdentification.lastname"), rule.validate(empty));
		}
		assertNull(rule.validate("Smith"));
	}
}
