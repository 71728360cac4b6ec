/*
 * Saves the journal entry edited in an operator journal frame as a SwingWorker. construct fills in
 * derived fields and writes the bean, recording any exception instead of throwing it. finished
 * reads that recorded exception and either reports the error so the user can retry, or closes the
 * frame and reloads the journal. finished relies on construct having run first.
 */
package axs.gui.components.dialogs;

import axs.gui.managers.OperatorJournalManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.OperatorJournalUtils;
import axs.gui.util.SwingWorker;
import axs.util.StringUtils;
import axs.wsm.beans.OperatorJournalBean;

import javax.swing.JButton;

class OperatorJournalCreatorFrameClosure1x1 extends SwingWorker {	
	
    private Exception failureTrace = null;

    private final OperatorJournalCreatorFrame frame;

    private final JButton saveButton;

    OperatorJournalCreatorFrameClosure1x1(OperatorJournalCreatorFrame frame, JButton saveButton) {     
		this.frame = frame;
		this.saveButton = saveButton;
    }
	
	/**
	 * Saves the journal entry edited in the frame.
	 */
	public Object construct() {
		try {            
                        OperatorJournalBean bean = OperatorJournalCreatorFrame._access$000(frame).getBean();
			// Subject code 1 gets acknowledgement 'P'; every other code gets 'N'.
			if (bean.getSubjectCode() == 1) {
                             bean.setAcknowledgement('P');
		    } else {
                            bean.setAcknowledgement('N');
		    }

		    // An empty brief is filled with a snippet taken from the contents before the write.
		    if (StringUtils.isEmptyString(bean.getBrief())) {
			bean.setBrief(OperatorJournalUtils.getSnippet(bean.getContents()));
		    }
			
		    ServiceManager.instance().writeBean(bean);
		} catch (Exception e) {
			// Kept for finished; construct always returns null, so its result carries no success
			// flag.
			failureTrace = e;
		}
		return null;
	}

	
	/**
	 * Reports a failed save, or closes the frame and reloads the journal.
	 */
	public void finished() {
		if (failureTrace != null) {
			// The frame stays open with its edits, and the save button is enabled again so the
			// save can be retried.
			saveButton.setEnabled(true);
			frame.setCursor(GuiConstants.DEFAULT_CURSOR);
			AxsDialogs.errorSaving(frame, failureTrace, (short) 125);
		} else {
			frame.setVisible(false);
			frame.dispose();
                        OperatorJournalManager.reload();
		}
	}

}
