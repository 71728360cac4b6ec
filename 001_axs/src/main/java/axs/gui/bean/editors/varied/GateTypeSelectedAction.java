/*
 * Each constructor binds the action to one editor as a Runnable, so actionPerformed needs no type
 * checks and simply runs it. Only the X0 constructor gives the action a name; the other two leave
 * it without a label. Unlike GateSelectedAction, this action does not mark its editor changed
 * itself.
 */
package axs.gui.bean.editors.varied;

import axs.gui.managers.SecurityX1DeviceGateResolver;
import axs.gui.managers.X1DeviceGateResolver;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu item of the gate typology menus of the X0, X1 and security X1 devices:
 * selects a gate type in its editor.
 */
public class GateTypeSelectedAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final Runnable selection;

	public GateTypeSelectedAction(final X1DeviceGateTypologyMenuEditor editor, final X1DeviceGateResolver.GateType type) {
		selection = () -> X1DeviceGateTypologyMenuEditor.access$000(editor, type);
	}

	public GateTypeSelectedAction(final SecurityX1DeviceGateTypologyMenuEditor editor,
			final SecurityX1DeviceGateResolver.GateType type) {
		selection = () -> SecurityX1DeviceGateTypologyMenuEditor.access$000(editor, type);
	}

	public GateTypeSelectedAction(final X0DeviceGateTypologyMenuEditor editor, String name,
			final X1DeviceGateResolver.X1DeviceGate gate) {
		super(name);
		selection = () -> X0DeviceGateTypologyMenuEditor.access$000(editor, gate);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		selection.run();
	}
}
