package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.StringItem;
import axs.gui.util.renderer.StringItemComboRenderer;
import axs.util.StringUtils;
import axs.wsm.beans.BeanUtils;

import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.ListCellRenderer;

public class CountryComboEditor extends ComboEditor
{
	

	public void build(){
		super.build();
		combo.setMaximumRowCount(15);
	}
	
	protected Object[] getComboValues()
	{
		//recupero la lista dei codici iso e la converto in un nuovo array di oggetti
		List values = GuiUtils.getCountries();
		StringItem noneCountry = new StringItem("", ResourceManager.getString("none"));
		values.add(0, noneCountry);//aggiungo un iso vuoto = 'nessuno stato'
		return values.toArray();
	}

	public Object getValue()
	{
		Object obj = combo.getSelectedItem();
		return obj==null?null:((StringItem)obj).getItem();
	}
	
	public void setValue(Object value)
	{

		if(StringUtils.isEmptyString((String)value)){
			combo.setSelectedIndex(0);
			return;
		}

		ComboBoxModel model = combo.getModel();
		for(int i=0; i<model.getSize(); i++)
		{
			Object listItem = ((StringItem)model.getElementAt(i)).getItem();
			if(listItem.equals(value))
			{
				combo.setSelectedIndex(i);
				return;
			}
		}

		combo.setSelectedIndex(-1);

		//se l'elemento e' gia' stato memorizzato e il valore del primary key field non viene identificato
		//nella lista va segnalato con un messaggio di warning
		if(!BeanUtils.isNew(getBean()))
		{
			GuiLogger.warn(PropertyEditor.class, "value: "+value+" not found in combo for: "+toString());

			if(! isReadOnly())
				setPropertyChanged(true);
		}
	}
	
	protected int getPreferredWidth() {
		return 300;
	}
	
	protected ListCellRenderer getRenderer() {
		return new StringItemComboRenderer();
	}
}
