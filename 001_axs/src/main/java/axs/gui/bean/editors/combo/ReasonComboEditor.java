package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;

import java.rmi.RemoteException;

/**
 * La combo dedicata alla scelta del motivo di log transit
 */
public class ReasonComboEditor extends BeanComboEditor {
	
	/**
	 * Comportamento particolare al set
	 */
	public void setValue( Object o )
	{
		// Al caricamento inizializzo il campo con ZERO
		// se la tipologia e' N/A
		if ( checkTypologyNA() )
			o = new Integer(0);
		super.setValue( o );
	}
	
	/**
	 * Comportamento particolare al abilitazione
	 */
	public void setEnabled( boolean enabled )
	{
		// Disabilito il campo se tipologia di transito NA
		if ( checkTypologyNA() )
			enabled = false;
		super.setEnabled( enabled );
	}
	
	/**
	 * Ritorna TRUE se il valore di "typology" del parent e' N/A
	 */
	private boolean checkTypologyNA()
	{
		PropertyEditor pe = getEditor("typology");
		if ( pe != null )
			return ((ItemTypologyComboEditor)pe).getSelectedId() == 0;
		return false;
	}

	protected Object[] getDescriptors() throws RemoteException
	{
		return GuiUtils.toArrayWithNone(getCollection());
	}

	protected short getComboBeanType()
	{
		return 9;
	}

	/**
	 * Check sulla validita' del motivo
	 * @throws FormException
	 */
	public boolean checkValidity() throws FormException
	{
		if (super.checkValidity() == false)
			return false;
		
		// Se il tipo di transito ha inviato la transazione, verifico
		// di avere il tipo motivo selezionato
		PropertyEditor pe = null;
		int selectedId = getSelectedId();
		
		pe = getEditor("sendTransaction");
		if ( pe != null )
			if ( ((Boolean)pe.getValue()).booleanValue() && selectedId <= 0 ) 
				throw new FormException("FormException.reasonIsRequired");

		pe = getEditor("actionId");
		if ( pe != null )
			if ( ((Integer)pe.getValue()).intValue() > 0 && selectedId <= 0 ) 
				throw new FormException("FormException.reasonIsRequired");
				
		return true;
	}
}
