/*
 * Shows a plant document with a checkbox the visitor must tick. The text comes from the totem
 * settings, or from resources when the settings lack it. The checkbox starts from the acceptance
 * already in the data, and commit records acceptance through the subclass only when the box is
 * ticked.
 */
package axs.gui.totem.panels;

import axs.gui.totem.TotemManager;
import axs.gui.totem.events.UserActivity;
import axs.gui.totem.misc.FontCategory;
import axs.gui.totem.misc.Translator;
import axs.gui.totem.ops.OperationData;
import axs.gui.totem.ops.OperationStep;

import com.google.common.base.Strings;
import com.google.common.base.Supplier;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A step that shows a document of the plant and asks the visitor to accept it.
 */
abstract class AbstractDocumentStepPanel extends AbstractStepPanel {

	private static final long serialVersionUID = 1L;

	private final String documentKey;
	private final JTextArea document = new JTextArea(12, 60);
	private final JCheckBox accept = new JCheckBox();

	AbstractDocumentStepPanel(OperationStep step, String documentKey) {
		super(step);
		this.documentKey = documentKey;
		document.setEditable(false);
		document.setLineWrap(true);
		document.setWrapStyleWord(true);
		font(document, FontCategory.TEXT);
		font(accept, FontCategory.BIG_BUTTON);
		accept.setOpaque(false);
		accept.addActionListener(UserActivity.onAction());
		addRow(null, new JScrollPane(document));
		addRow(null, accept);
	}

	protected abstract boolean isAccepted(OperationData data);

	protected abstract void setAccepted(OperationData data);

	@Override
	protected void onEnter() {
		String text = TotemManager.getCache().getTotemSettings().getContents().getProperty(documentKey);
		// A null or empty setting falls back to the resource key built from documentKey, e.g.
		// privacyDocument gives Totem.document.privacyDocument.
		document.setText(Strings.isNullOrEmpty(text) ? resource("Totem.document." + documentKey) : text);
		// Scrolls back to the start of the text on each entry.
		document.setCaretPosition(0);
		accept.setText(resource("Totem.document.accept"));
		accept.setSelected(isAccepted(data));
	}

	@Override
	protected Supplier<String> onCommit() {
		// Commit fails while the box is unticked, so ticking it is the only way to complete the
		// step.
		if (!accept.isSelected()) {
			return Translator.forKey("Totem.document.notAccepted");
		}
		setAccepted(data);
		return null;
	}
}
