/*
 * Extends the card format combo so that the selected card format's user code and plant code
 * settings are copied into the properties editor of the bean. A selection change (after the base
 * handling) and onPaint both run setTraxProperties. It reads the chosen format bean from the
 * service and writes four values through TraxEditorUtils.
 */
package axs.gui.bean.editors.combo;

import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ExtCoreBean;

import java.rmi.RemoteException;

public class TraxCardFormatComboEditor extends CardFormatComboEditor 
{
	
	public TraxCardFormatComboEditor()
	{
		super();
	}

	protected void comboValueChanged()
	{
		super.comboValueChanged();
		setTraxProperties();
	}
	
	protected void onPaint()
	{
		setTraxProperties();
	}

	private void setTraxProperties()
	{
		ExtCoreBean cardFormatBeanObj = null;
		try
		{
			int selectedCardFormatId = getSelectedId();
			// An id of -1 means nothing is selected, so no properties are written.
			if (selectedCardFormatId == -1) {
                return;
            }
			cardFormatBeanObj = ServiceManager.instance().readBean(selectedCardFormatId, (short)14);
			
		} catch (RemoteException e)
		{
			// A remote failure is logged and leaves the bean null, which the next check turns into
			// an early return.
			GuiLogger.printEx(e);
		}
		if(cardFormatBeanObj == null) {
            return;
        }
		CardFormatBean cardFormatAdapter = (CardFormatBean)cardFormatBeanObj;
		boolean offsetByOne = false;
		if(cardFormatAdapter.getTechnologyType() == 5 && cardFormatAdapter.getCardCodePosition() >= 13)
			offsetByOne = true;

		short userCodePosition;
		// The code position becomes a zero-based offset: technology type 5 with a position of 13
		// or more subtracts 13, otherwise 1 is subtracted. For example, position 15 gives 2 for
		// type 5 and 14 for other types.
		if(offsetByOne)
			userCodePosition = (short)(cardFormatAdapter.getCardCodePosition() - 13);
		else
			userCodePosition = (short)(cardFormatAdapter.getCardCodePosition() - 1);
		
		short userCodeCiphers = (short)cardFormatAdapter.getCardCodeCiphers();
		
		TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "42", userCodePosition);
		TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "43", userCodeCiphers);


		short prefixCiphers = (short)cardFormatAdapter.getPlantCodeCiphers();
		// A format with no plant code ciphers writes position 0 and an empty prefix.
		short prefixPosition = prefixCiphers > 0 ? (short)cardFormatAdapter.getPlantCodePosition() : (short)0;
		
		String prefix = prefixCiphers > 0 ? cardFormatAdapter.getPlantCode() : "";
		
		TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "41", prefixPosition);
		TraxEditorUtils.setTraxValue(getEditor("properties"), getBean(), "91", prefix);
		
	}


}
