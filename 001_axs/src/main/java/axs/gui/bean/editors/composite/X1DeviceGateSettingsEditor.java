/*
 * Switches between two gate settings panes by the bean's type property. Id 100 shows
 * X1DeviceTaGateSettingsEditor directly. Id 101 shows X1DeviceAcGateSettingsEditor wrapped in a
 * TransformerEditor that converts values through gateSettingsConverter. The combo draws the two
 * translated IdItems and writes the chosen id back to type.
 */
package axs.gui.bean.editors.composite;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IndexedIdItemComboRenderer;

@SuppressWarnings("serial")
public class X1DeviceGateSettingsEditor extends ComboCardPaneEditor {

	private final TransformerEditor.Converter gateSettingsConverter = new X1DeviceGateSettingsEditorClosure(this);
	
	public X1DeviceGateSettingsEditor() {
		final IdItem[] gateTypes = new IdItem[] { 
				new IdItem(100, ResourceManager.getString("Gate.type.base")), 
				new IdItem(101, ResourceManager.getString("Gate.type.other"))
		};
		
		setToggled();
		setComboRenderer(new IndexedIdItemComboRenderer(gateTypes));
		setComboProperty("type");
		setWriteComboProperty();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected void addPanes() {
		add(Byte.valueOf((byte)100), new X1DeviceTaGateSettingsEditor());
		
		final X1DeviceAcGateSettingsEditor gsEditor = new X1DeviceAcGateSettingsEditor();
		// The nested editor is set not toggled, while this outer editor is toggled in its
		// constructor.
		gsEditor.setNotToggled();
		add(Byte.valueOf((byte)101), new TransformerEditor(gsEditor, gateSettingsConverter));
	}
}
