/*
 * Card-type combo that offers a reduced type list and locks itself for assigned cards or for saved
 * cards of type 11. It reacts only to real type changes, by resetting the clear-code field's
 * background. When automatic card codes and automatic site selection are enabled for the new type,
 * it also preselects the current station's site in the sibling site combo. iOldComboValue
 * remembers the last seen id, so setValue and repeated action events do not retrigger this side
 * effect.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.text.CardClearCodeEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.AutomaticCodesSettings;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.StationBean;
import axs.wsm.descriptor.SiteDescriptor;

import java.rmi.RemoteException;

import javax.swing.JComboBox;

public class CardTypeComboEditor extends IdItemComboEditor
{
	/**
	 * Last selected id; it stays -1 until setValue records a selection.
	 */
	private int iOldComboValue = -1;
	
	protected Object[] getComboValues()
	{
		// The argument is true for new beans and for cards whose type is not 11, so only a saved
		// type-11 card gets the other list.
		return GuiUtils.getCardTypeItems((BeanUtils.isNew(getBean()) || !isDisposableType()));
	}
	
	private boolean isDisposableType() {
		return getBean()!=null && ((CardBean)getBean()).getCardType()==11;
	}

	public void	setReadOnly(boolean readOnly)
	{
		if(forceReadOnly())
			readOnly = true;
			
		super.setReadOnly(readOnly);
	}

	public void	setValue(Object value)
	{
		super.setValue(value);
		// Sets read-only to exactly forceReadOnly() through the base setter, which can also unlock
		// the editor after a value is loaded.
		super.setReadOnly(forceReadOnly());
		// Records the loaded id, so a later comboValueChanged only acts on a difference from it.
		iOldComboValue= getSelectedId();
	}
	
	protected boolean forceReadOnly() {
		if((CardBean)getBean()!=null){
			if(((CardBean)getBean()).isAssigned())
				return true;
			else if(!BeanUtils.isNew(getBean()) && isDisposableType())
				return true;
		}
		return false;
	}
	
	protected void comboValueChanged() {
		int iNewComboValue = getSelectedId();
		// Example: with an old id of 3, a new id of 3 does nothing; a new id of 5 marks the
		// property changed, stores 5, then runs the clear-code and site logic.
		if (iOldComboValue != iNewComboValue)
		{
			super.comboValueChanged();
			iOldComboValue = iNewComboValue;
			customComboValueChanged(iNewComboValue);
		}
	}
	
	private void customComboValueChanged(int iNewComboValue) {
		//Resetta lo stile dell'editor del clearCode e nel caso reimposta la site della Station corrente
		CardClearCodeEditor clearCodeTxtEditor = (CardClearCodeEditor)getEditor("clearCode");
		if (clearCodeTxtEditor!=null) {
			clearCodeTxtEditor.getComponentEditor().setBackground(clearCodeTxtEditor.getBackgroundColor());
			// The selected IdItem id is narrowed to a byte for the settings checks.
			byte currCardtype = (byte)((IdItem)combo.getSelectedItem()).getId();
			// A fresh AutomaticCodesSettings is passed in as the default for loadSettings.
			AutomaticCodesSettings setting = (AutomaticCodesSettings)ServiceManager.instance().loadSettings(AutomaticCodesSettings.CFG_SETTINGS_NAME, new AutomaticCodesSettings());
			if (AutomaticCodesSettings.isAutoCardCodeEnabled(setting, currCardtype)) {
				StationBean stationBean = ServiceManager.instance().getStation();
				if (AutomaticCodesSettings.isAutoSiteSelectionEnabled(setting, currCardtype, stationBean.getSite())) {
					//SetDefaultValue per la Site
					JComboBox siteComboEditor = (JComboBox)((CardSiteComboEditor)getEditor("site")).getComponentEditor();
					SiteDescriptor siteDescriptor = getCurrentStationSiteDescriptor(stationBean.getSite());
					// A failed lookup returns null and leaves the site combo untouched.
					if (siteDescriptor!=null) {
						siteComboEditor.setSelectedItem(siteDescriptor);
					}
				}
			}
			
		}
	}
	
	protected int getPreferredWidth() {
		return 250;
	}
	
	/**
	 * Restituisce il sito di apparteneza della Station correntemente connessa al server 
	 * @param currentSiteId Site della Station correntemente connessa al server
	 * @return SiteDescriptor
	 */
	private SiteDescriptor getCurrentStationSiteDescriptor(int currentSiteId) {
		SiteDescriptor siteDescriptor = null;
		try {
			// Remote failures are logged and yield null instead of propagating.
			siteDescriptor = (SiteDescriptor)ServiceManager.instance().getDescriptor((short) 13, currentSiteId);
		}
		catch (RemoteException ex) {
			GuiLogger.printEx(ex);
		}
		return siteDescriptor;
	}
}
