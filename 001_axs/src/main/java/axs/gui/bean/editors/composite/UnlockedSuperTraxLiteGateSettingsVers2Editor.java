/*
 * Uses the SuperTrax Lite gate links editor and passes four as the maximum Neomax count to the
 * shared base setup, which builds the rest.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.varied.SuperTraxLiteGateLinksEditor;

/**
 * 
 * Editor per la classe {@code UnlockedGateSettingsVers2}.
 *
 */
public class UnlockedSuperTraxLiteGateSettingsVers2Editor extends BaseUnlockedGateSettingsVers2Editor<SuperTraxLiteGateLinksEditor>
{
	private static final int MAX_NUM_NEOMAX_FOR_SUPERTRAXLITE = 4;
	
	@Override
	protected void addEditors()
	{
		gateLinks = new SuperTraxLiteGateLinksEditor();
		
		baseAddEditors( MAX_NUM_NEOMAX_FOR_SUPERTRAXLITE );
	}
}
