/*
 * Groups two card-encoding combo editors, for the first and second encoding, into one toggled
 * composite editor for GroupCardEncodingSettings. The editor is kept hidden whenever the bean's
 * typology has the LIB_ID capability. It opens its toggle when a loaded value selects a descriptor
 * with a positive id.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.combo.CardEncodingComboEditor;
import axs.gui.bean.editors.composite.DefaultCompositeEditor;
import axs.util.GroupCardEncodingSettings;
import axs.wsm.beans.Capability;
import axs.wsm.beans.ExtFieldDeviceBean;
import axs.wsm.descriptor.Descriptor;

public class ReaderCardEncodingEditor extends DefaultCompositeEditor
{
public ReaderCardEncodingEditor()
{
	super();
	setCompositeType(GroupCardEncodingSettings.class);
	setToggled();/*IMPORTANT: call after set type*/
}

protected void addEditors()
{
	add(new CardEncodingComboEditor("FD.firstEncode.dftEncode"), "FD.firstEncode", "firstEncode");
	add(new CardEncodingComboEditor("FD.secondEncode.dftEncode"), "FD.secondEncode", "secondEncode");
}

protected void onBuildComplete()
{
	super.onBuildComplete();
	
	if(hasLib())
	{
		super.setVisible(false);
	}
}

private boolean hasLib()
{
	try
	{
		// Any exception, such as a bean that is not an ExtFieldDeviceBean, counts as no
		// capability, so the editor stays visible.
		return Capability.is(((ExtFieldDeviceBean)getBean()).getTypology(), Capability.LIB_ID);
	}
	catch(Exception err)
	{
		return false;
	}
}

public void setVisible(boolean visible)
{
	// Hiding is always allowed; a request to show is turned into hiding for devices with the
	// capability.
	if(!visible || !hasLib())
	{
		super.setVisible(visible);
	}
	else
	{
		super.setVisible(false);
	}
}

public void setValue(Object value)
{
	super.setValue(value);
	
	CardEncodingComboEditor combo1 = (CardEncodingComboEditor) getEditor("firstEncode");
	CardEncodingComboEditor combo2 = (CardEncodingComboEditor) getEditor("secondEncode");

	// && binds tighter than ||, so each null check guards only its own combo; a positive id in
	// either one expands the toggle.
	if((combo1 != null && ((Descriptor) combo1.getCombo().getSelectedItem()).getId() > 0
	 || combo2 != null && ((Descriptor) combo2.getCombo().getSelectedItem()).getId() > 0))
	{
		expandToggleButton();
	}
}
}
