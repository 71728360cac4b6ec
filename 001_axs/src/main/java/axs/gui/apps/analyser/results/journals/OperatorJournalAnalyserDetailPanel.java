/*
 * Shows six operator journal properties and overrides both hooks. contents is taken from
 * AnalyserUtils.getContents instead of a bean property. creationTime, subjectCode and
 * acknowledgement are shown as a date, a subject string and an acknowledgement string.
 */
package axs.gui.apps.analyser.results.journals;

import axs.gui.apps.analyser.results.DefaultAnalyserDetailPanel;
import axs.gui.apps.analyser.util.AnalyserUtils;
import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.OperatorJournalDescriptor;

import java.util.Date;

/**
 * Details of the selected operator journal
 */
public class OperatorJournalAnalyserDetailPanel extends DefaultAnalyserDetailPanel {

	private static final long serialVersionUID = 1L;

	private static final String[] PROPERTIES = {
		"creationTime",
		"operatorName",
		"stationName",
		"subjectCode",
		"acknowledgement",
		"contents"
	};

	public OperatorJournalAnalyserDetailPanel() {
		super("OperatorJournalAnalyserDetailPanel.title", PROPERTIES);
	}

	protected boolean hasValue(Object result, String property) {
		// contents counts as present for any OperatorJournalDescriptor, without a property check.
		if ("contents".equals(property)) {
			return result instanceof OperatorJournalDescriptor;
		}
		return super.hasValue(result, property);
	}

	protected String getDisplayValue(Object result, String property) {
		if ("contents".equals(property) && result instanceof OperatorJournalDescriptor) {
			return AnalyserUtils.getContents((OperatorJournalDescriptor) result);
		}
		Object value = AnalyserUtils.getProperty(result, property);
		// A numeric creationTime is read as milliseconds since the epoch; for example, 0 becomes
		// the epoch itself.
		if ("creationTime".equals(property) && value instanceof Number) {
			return AnalyserUtils.toDisplayString(new Date(((Number) value).longValue()));
		}
		if ("subjectCode".equals(property) && value instanceof Number) {
			return GuiUtils.getOperatorJournalSubjectString(((Number) value).intValue());
		}
		// Values of any other type fall through to the default display string.
		if ("acknowledgement".equals(property) && value instanceof Character) {
			return GuiUtils.getOperatorJournalAckString(((Character) value).charValue());
		}
		return super.getDisplayValue(result, property);
	}
}
