/*
 * Uses the AX door gate links editor and passes one as the maximum Neomax count to the shared base
 * setup.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.AxDoorGateLinksEditor;

/**
 * 
 * Editor per la classe {@code UnlockedGateSettingsVers2}.
 *
 */
public class UnlockedAxDoorGateSettingsVers2Editor extends BaseUnlockedGateSettingsVers2Editor<AxDoorGateLinksEditor>
{
	private static final int MAX_NUM_NEOMAX_AX_DOOR = 1;
	
	@Override
	protected void addEditors()
	{
		gateLinks = new AxDoorGateLinksEditor();
		
		baseAddEditors( MAX_NUM_NEOMAX_AX_DOOR );
	}
}
