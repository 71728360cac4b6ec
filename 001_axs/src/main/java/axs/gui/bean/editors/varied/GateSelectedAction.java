/*
 * A menu action that passes its name and gate to the editor and then marks the editor changed. The
 * name serves as both the menu label and the value passed.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.GateResolver;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Menu item of the {@link GateTypologyMenuEditor}: selects a gate typology. */
public class GateSelectedAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final GateTypologyMenuEditor editor;
	private final String name;
	private final GateResolver.Gate gate;

	public GateSelectedAction(GateTypologyMenuEditor editor, String name, GateResolver.Gate gate) {
		super(name);
		this.editor = editor;
		this.name = name;
		this.gate = gate;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		GateTypologyMenuEditor.access$000(editor, name, gate);
		// Runs after the selection has been applied, so any change listener sees the new gate.
		editor.setPropertyChanged(true);
	}
}
