package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.varied.IGateLinksEditor;

/** Classe di supporto per gli editor delle impostazioni di una gate sbloccata.
 * 
 *
 * @param <P> tipo di {@link IGateLinksEditor}
 */
public abstract class UnlockedGateSettingsEditor< P extends PropertyEditor & IGateLinksEditor >
		extends DefaultCompositeEditor
{
	protected byte gateType;
	
	protected P gateLinks;
	
	public final void setGateType( byte gateType )
	{
		this.gateType = gateType;
		gateLinks.setTable( this.gateType );
		setEditorsEnabled();
	}
	
	@Override
	protected void onReadOnly( boolean readonly )
	{
		setEditorsEnabled();
	}
	
	protected void setEditorsEnabled()
	{
		if( isReadOnly() )
			return;
	}
	
}
