/*
 * Abstract base for property editors backed by a Swing combo box. build creates the box from
 * subclass-supplied values, renderer and width, and attaches an item listener. Arming adds this
 * object as action listener, and each action event goes through comboValueChanged into
 * setPropertyChanged. build must run before any method that touches combo, and destroy detaches
 * listeners and renderer and nulls combo, so the editor cannot be used afterwards.
 */
package axs.gui.bean.editors.combo;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.util.ArrayUtils;
import axs.wsm.beans.BeanUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public abstract class ComboEditor extends PropertyEditor implements ActionListener
{
	protected JComboBox combo;

	/**
	 * Private selection slot, read and written only through the static accessors at the end of the
	 * class.
	 */
	private Object	currentSelection;
	private ItemListener selectionChangeListener;
	
	/** Altezza standard per i combo */
	public final static int STD_HEIGHT = 25;

	/**
	 * preparazione componente grafico
	 */
	public void build()
	{
		super.build();

		combo = new AfterPaintNotifyComboBox(this, getComboValues(), isEditabled()); //notifica di afterPaint associata soltanto ai comboboxEditor "custom"
		combo.setRenderer(getRenderer());
		combo.setPreferredSize(new Dimension(getPreferredWidth(), STD_HEIGHT));

		// The listener reference is kept so that destroy can remove the same instance.
		selectionChangeListener = new ComboEditorClosure(this);
		combo.addItemListener(selectionChangeListener);
	}

	/**
	 * indica se la combo è editabile da parte dell'utente
	 * @return
	 */
	protected boolean isEditabled() {
		return true;
	}

	public JComponent getComponentEditor() {
		return combo;
	}

	/**
	 * restituisce l'oggetto selezionato
	 */
	public Object getValue()
	{
		return combo.getSelectedItem();
	}

	/**
	 * seleziona l'oggetto "value"
	 */
	public void setValue(Object value)
	{
		// A value that is missing from the combo on a saved bean is logged. If the editor is
		// editable, it also marks itself changed, because the shown selection no longer matches
		// the given value.
		boolean selected = GuiUtils.selectValue(combo, value);

		//se la selezione non è andata a buon fine e l'elemento è gia' stato salvato visualizza messaggio di warning
		if(!selected && !BeanUtils.isNew(getBean()))
		{
			GuiLogger.warn(PropertyEditor.class, "value: "+value+" not found in combo for: "+toString());

			if(! isReadOnly())
				setPropertyChanged(true);
		}
	}

	public boolean checkValidity() throws FormException
	{
		// A required property with nothing selected fails by returning false rather than throwing;
		// every other case passes.
		if(getProperty().isRequired() && combo.getSelectedItem()==null)
			return false;

		return true;
	}

	public void setReadOnly(boolean readOnly)
	{
		super.setReadOnly(readOnly);
		setEnabled(!isReadOnly());

		// ARM !!!
		if(!isReadOnly())
			arm();

	}

	public void arm()
	{
		// The isArmed check keeps the action listener from being added twice, which would double
		// every change notification.
		if(!isArmed())
			combo.addActionListener(this);

		super.arm();
	}

	public void destroy()
	{
		// Only an armed editor registered the action listener, so only then is it removed.
		if(isArmed())
			combo.removeActionListener(this);

		combo.removeItemListener(selectionChangeListener);
		
		//distruzione dei renderers associati al componente
		ListCellRenderer renderer = combo.getRenderer();
		if(renderer!=null && renderer instanceof BasicComboBoxRenderer)
		{
			BasicComboBoxRenderer basicrenderer = (BasicComboBoxRenderer) renderer;
			basicrenderer.setLabelFor(null);
			basicrenderer.removeAll();
		}
		combo.setRenderer(null);
		combo.removeAll();
		combo = null;

		super.destroy();
	}
	
	protected ListCellRenderer getRenderer() {
		return new ComboRenderer();
	}
	
	protected int getPreferredWidth() {
		return 160;
	}

	public void actionPerformed(ActionEvent e)
	{
		comboValueChanged();
	}

	protected void comboValueChanged()
	{
		setPropertyChanged(true);
	}
	
	public JComboBox getCombo()
	{
		return combo;
	}
	public void setEnabled(boolean flag)
	{
		super.setEnabled(flag);
		combo.setEnabled(flag);
	}
	

	protected abstract Object[]	getComboValues();

	/* 
	 * Eventi da intercettare quando viene effettuata l'operazione di selezione del ComboBoxEditor.
	 */
	protected void onPaint() {}
	
	/**
	 * refresh della combo
	 */
	public final void refreshComboValues()
	{
		// recupero i valori da visualizzare
		Object[] values = getComboValues();
		if(GuiLogger.isDebugEnabled(PropertyEditor.class))
			GuiLogger.debug(PropertyEditor.class, "REFRESH "+ArrayUtils.toString(values));

		@SuppressWarnings("unchecked")
		DefaultComboBoxModel model = new DefaultComboBoxModel(values);
		// A new DefaultComboBoxModel selects its first value, so any earlier selection is replaced
		// and callers must restore it themselves, as ContractorComboEditor.companyChanged does.
		combo.setModel(model);
	}

	/**
	 * Static accessors for the private currentSelection field, used by other classes in the
	 * package.
	 */
	static Object access$000(ComboEditor editor) {
		return editor.currentSelection;
	}

	static Object access$002(ComboEditor editor, Object currentSelection) {
		editor.currentSelection = currentSelection;
		return currentSelection;
	}
}
