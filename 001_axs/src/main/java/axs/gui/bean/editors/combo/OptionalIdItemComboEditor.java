package axs.gui.bean.editors.combo;

import axs.wsm.beans.ExtCoreBean;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class OptionalIdItemComboEditor extends IdItemComboEditor {
	
	// the null value. I.e.: determines what is the value in case the checkbox is not selected
	private final Object nullValue;
	// the checkbox
	private JCheckBox checkBox;
	// the component
	private JPanel component;
	// comboEnabler
	private ItemListener comboEnabler;
	// propertyChangedSetter
	private ItemListener propertyChangedSetter;
	
	/**
	 * Costruttore
	 *
	 * @param nullValue : the value to be used in case the checkbox is not selected
	 */
	public OptionalIdItemComboEditor(Object nullValue)
	{
		this.nullValue = nullValue;
	}
	
	/**
	 * Riceve il valore da editare, accendendo o spegnendo la checkbox
	 * @param value : il valore da editare
	 * se questo &egrave; uguale al valore <code>nullValue</code>, allora la checkbox non viene accesa 
	 */
	@Override
	public void setValue( Object value )
	{
		boolean enabled = !isNullValue(value); 
		checkBox.setSelected( enabled );	
		if ( enabled )
			super.setValue( value );
	}
	
	private boolean isNullValue(Object value) {
		if ( value == null ){
			return nullValue == null;
		} else {		
			return value.equals(nullValue);
		}
	}

	/**
	 * Ritorna il valore dell'editor
	 * @return : il valore corretto se la checkbox e' spuntata, il valore <code>nullValue</code> altrimenti
	 */
	@Override
	public Object getValue()
	{
		if ( checkBox.isSelected() )
			return super.getValue();
		return nullValue;
	}
	
	/**
	 * Contruisce la componente 
	 */
	@Override
	public void build()
	{
		super.build();
		checkBox = new JCheckBox();
		comboEnabler = new OptionalIdItemComboEditorClosure(this);
		checkBox.addItemListener(comboEnabler);
		component = new JPanel( new TableLayout( new double[]{TableLayout.PREFERRED, 5, TableLayout.PREFERRED}
		                                       , new double[]{TableLayout.PREFERRED} ));
		component.add(checkBox, new TableLayoutConstraints(0, 0) );
		component.add(combo, new TableLayoutConstraints(2, 0));
	}

	/**
	 * Arma l'editor per farlo comunicare un cambiamento di valore alla proprieta'
	 */
	@Override
	public void arm()
	{
		if ( !isArmed() )
		{	
			propertyChangedSetter = new OptionalIdItemComboEditorClosure2(this);
			checkBox.addItemListener(propertyChangedSetter);
		}
		super.arm();
	}

	/**
	 * Rimuove i listener registrati sulla checkbox e distrugge l'editor
	 */
	@Override
	public void destroy()
	{
		checkBox.removeItemListener(comboEnabler);
		if ( isArmed() )
			checkBox.removeItemListener(propertyChangedSetter);
		super.destroy();
	}
	
	/**
	 * Lo abilita o no, richiamando il metodo della superclasse
	 * @param enabled : TRUE = abilitato
	 */
	public void setEnabled( boolean enabled )
	{
		checkBox.setEnabled(enabled);		
		super.setEnabled(enabled && checkBox.isSelected());	
	}
	
	/**
	 * Stampa a partire dal bean e dal valore passati; il valore nullo viene stampato come "&lt;null&gt;"
	 */
	public String print(ExtCoreBean bean, Object value) {
		if (isNullValue(value)) {
			return "<null>";
		} else {
			return super.print(bean, value);
		}
	}

	/**
	 * Ritorna la componente grafica associata
	 */
	public JComponent getComponentEditor()
	{
		return component;
	}
	
	static JCheckBox access$000(OptionalIdItemComboEditor editor) {
		return editor.checkBox;
	}
	
}
