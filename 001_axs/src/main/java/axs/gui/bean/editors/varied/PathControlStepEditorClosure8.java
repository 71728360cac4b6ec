/*
 * Listener of the swap buttons of the terminal panel. The north button moves terminals from right
 * to left and any other source moves them from left to right. Only a move that actually happened
 * schedules the editor's update Runnable on the event queue.
 */
package axs.gui.bean.editors.varied;

import axs.gui.components.panels.BeanDoubleListSwapPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/** Swap buttons of the terminal panel: moves the selected terminals, then updates the selected step. */
class PathControlStepEditorClosure8 implements ActionListener {

	private final PathControlStepEditor editor;

	PathControlStepEditorClosure8(PathControlStepEditor editor) {
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		BeanDoubleListSwapPanel swap = editor.getTerminalSwap();
		boolean moved;
		if (e.getSource() == swap.getNorthButton()) {
			moved = swap.rightToLeft();
		} else {
			moved = swap.leftToRight();
		}
		// When nothing moved, no update is scheduled.
		if (moved) {
			SwingUtilities.invokeLater(PathControlStepEditor.access$800(editor));
		}
	}
}
