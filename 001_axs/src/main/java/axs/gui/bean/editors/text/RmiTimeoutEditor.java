package axs.gui.bean.editors.text;

import axs.wsm.beans.ExtCoreBean;

public class RmiTimeoutEditor extends NumberTextEditor
{
	private final int MILLIS = 1000;
	
	public RmiTimeoutEditor()
	{
		super();
	}
	
	/**
	 * Restituisce il contenuto del campo/i.
	 * @return						Contenuto del campo/i.
	 */
	public Object getValue()
	{
		Integer value = (Integer) super.getValue();
		return new Integer( value.intValue()*MILLIS );
	}

	/**
	 * Setta il contenuto del campo/i.
	 * @param value					Valore da immettere valido per il tipo di campo.
	 */
	public void setValue(Object value)
	{
		int i = ((Integer)value).intValue() / MILLIS;
		super.setValue( new Integer(i) );
	}

	protected int getMinValue() { return 1; }
	protected int getMaxValue() { return 180; }


	/**
	 * Serve a formattare in maschera opportuna il dato visualizzato dall'editor il/i campo/i utente associato dal form del widget.
	 *
	 * @param bean 	Bean di appartenenza del campo del form.
	 * @param value Oggetto/primitiva inserita in struttura dati dell'entity bean la cui visualizzazione in lista avviene per qualche vexillum (flags).
	 * @return Stringa descrittiva da visualizzare al posto dell'oggetto/primitiva passato.
	 */
	public String print(ExtCoreBean bean, Object value)
	{
		if( value instanceof Integer )
		{
			int i = ((Integer)value).intValue() / MILLIS;
			
			return String.valueOf(i);
		}
		return super.print(bean, value);
	}
	
	
}
