/*
 * Gate settings editor that passes IoCount.MAX_GATE to GenericGateSettingsEditor.
 */
package axs.gui.bean.editors.composite;

public class MaxGateSettingsEditor extends GenericGateSettingsEditor
{
	public MaxGateSettingsEditor() {
		super(IoCount.MAX_GATE);
	}
}
