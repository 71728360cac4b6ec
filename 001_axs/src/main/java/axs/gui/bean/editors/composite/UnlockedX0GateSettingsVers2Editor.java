/*
 * Uses the X0 device gate links editor and passes eight as the maximum Neomax count to the shared
 * base setup, which builds the rest.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.X0DeviceGateLinksEditor;

/**
 * 
 * Editor per la classe {@code UnlockedGateSettingsVers2}.
 *
 */
public class UnlockedX0GateSettingsVers2Editor extends BaseUnlockedGateSettingsVers2Editor<X0DeviceGateLinksEditor>
{
	private static final int MAX_NUM_NEOMAX_X0 = 8;
	
	@Override
	protected void addEditors()
	{
		gateLinks = new X0DeviceGateLinksEditor();
		
		baseAddEditors( MAX_NUM_NEOMAX_X0 );
	}
}
