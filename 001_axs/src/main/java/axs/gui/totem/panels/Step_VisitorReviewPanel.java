/*
 * Step that shows the visitor's last name, first name and e-mail from the operation data as
 * read-only labels; it is skipped when the factory asks for that or when no visitor is known.
 */
package axs.gui.totem.panels;

import axs.gui.totem.misc.FontCategory;
import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;
import axs.wsm.beans.VisitorBean;

import com.google.common.base.Function;
import com.google.common.base.Strings;

import javax.swing.JLabel;

/**
 * The visitor checks the data the plant holds about him.
 */
public class Step_VisitorReviewPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once from the factory argument; when true, the step is skipped whatever the data holds.
	 */
	private final boolean skip;
	private final JLabel lastname = new JLabel();
	private final JLabel firstname = new JLabel();
	private final JLabel email = new JLabel();

	Step_VisitorReviewPanel(OperationStep step, boolean skip) {
		super(step);
		this.skip = skip;
		row("Totem.step.visitorIdentification.lastname", lastname);
		row("Totem.step.visitorIdentification.firstname", firstname);
		row("Totem.step.visitorIdentification.email", email);
	}

	public static Function<OperationStep, IOperationStepPanel> factory(boolean skip) {
		return new StepVisitorReviewPanelClosure(skip);
	}

	private void row(String key, JLabel value) {
		// The caption is translated once, when the row is built, and a colon is appended; the
		// caption uses the label font and the value uses the field font.
		JLabel label = new JLabel(Translator.withColon(Translator.forKey(key)).get());
		font(label, FontCategory.LABEL);
		font(value, FontCategory.FIELD);
		addRow(label, value);
	}

	@Override
	public boolean isSkipped(OperationData data) {
		return skip || data.getVisitor() == null;
	}

	@Override
	protected void onEnter() {
		// The visitor cannot be null here, because isSkipped returns true for a null visitor and
		// SteppedOperationPanel.showStep never enters a step whose panel reports itself skipped.
		VisitorBean visitor = data.getVisitor();
		// nullToEmpty turns a missing value into an empty label text.
		lastname.setText(Strings.nullToEmpty(visitor.getLastname()));
		firstname.setText(Strings.nullToEmpty(visitor.getFirstname()));
		email.setText(Strings.nullToEmpty(visitor.getEmail()));
	}
}
