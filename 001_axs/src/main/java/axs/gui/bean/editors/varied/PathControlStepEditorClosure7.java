package axs.gui.bean.editors.varied;

import axs.gui.components.panels.BeanDoubleListSwapPanel;
import axs.wsm.beans.PathControlStep;
import axs.wsm.descriptor.TerminalDescriptor;

import java.util.Arrays;
import java.util.SortedSet;

import javax.swing.event.ListSelectionEvent;

/**
 * Selection of a step: its terminals go to the left list of the terminal swap panel,
 * the other terminals of its site to the right one; the tool bar actions follow the selection.
 */
class PathControlStepEditorClosure7 extends EnabledListSelectionListener {

	private final PathControlStepEditor editor;

	PathControlStepEditorClosure7(PathControlStepEditor editor) {
		this.editor = editor;
	}

	@Override
	protected void selectionChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
			return;
		}
		BeanDoubleListSwapPanel swap = editor.getTerminalSwap();
		swap.clearLeft();
		swap.clearRight();
		int row = editor.getStepList().getSelectedRow();
		if (row >= 0 && row < editor.getSteps().size()) {
			PathControlStep step = editor.getSteps().get(row);
			int[] terminals = step.getTerminals() != null ? step.getTerminals().clone() : new int[0];
			Arrays.sort(terminals);
			SortedSet<TerminalDescriptor> siteTerminals = editor.getSiteTerminals(step.getSite());
			if (siteTerminals != null) {
				for (TerminalDescriptor terminal : siteTerminals) {
					if (Arrays.binarySearch(terminals, terminal.getId()) >= 0) {
						swap.addToLeft(terminal);
					} else {
						swap.addToRight(terminal);
					}
				}
			}
		}
		PathControlStepEditor.access$500(editor, !editor.isReadOnly());
	}
}
