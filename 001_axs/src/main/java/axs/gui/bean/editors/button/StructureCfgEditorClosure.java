/*
 * A toggle button that expands and collapses one attribute panel. It starts collapsed with a "+",
 * and each click swaps the sign and the panel's visibility. On collapse it rewrites the brief
 * label at its index from the panel's current attribute, so the label shows edits made while the
 * panel was open.
 */
package axs.gui.bean.editors.button;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

/**
 * Shows and hides the panel of one attribute; the brief label tells the attribute while its panel is hidden.
 */
final class StructureCfgEditorClosure extends JToggleButton implements ActionListener {
	private static final long serialVersionUID = 1L;

	private final StructureCfgEditor editor;
	private final AttributeCfgPanel attributePanel;
	private final int index;

	StructureCfgEditorClosure(StructureCfgEditor editor, AttributeCfgPanel attributePanel, int index) {
		super("+");
		this.editor = editor;
		this.attributePanel = attributePanel;
		this.index = index;
		setPreferredSize(new Dimension(45, 20));
		// The panel starts hidden to match the unselected "+" state.
		attributePanel.setVisible(false);
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		boolean expanded = isSelected();
		setText(expanded ? "-" : "+");
		attributePanel.setVisible(expanded);
		if (!expanded) {
			StructureCfgEditor.access$000(editor)[index].setText(StructureCfgEditor.access$200(editor, index, attributePanel.getAttribute()));
		}
		// The panel is revalidated so its layout follows the change in visibility.
		attributePanel.revalidate();
	}
}
