/*
 * Filter editor whose list holds free text typed by the user rather than provider items.
 * getCriterion turns the selected strings into an InExpression, and setCriterion parses such an
 * expression back into table rows. Each value gets an "s" prefix that setCriterion strips again,
 * so "abc" becomes "sabc" in the criterion and "abc" in the table. A restriction of type 11 wraps
 * the expression in a NotExpression, which setCriterion unwraps before reading the values.
 */
package axs.gui.filters.swing.editor;

import axs.gui.filters.HbProperty;
import axs.gui.filters.HbRestriction;
import axs.gui.filters.providers.Provider;
import axs.gui.filters.swing.interfaces.IHbEditor;
import axs.gui.search.panel.tiny.EditableListTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.renderer.DescriptorListCellRenderer;
import axs.interfaces.Identifiable;
import axs.xatlas.XatlasUtils;
import axs.xatlas.criterion.Criterion;
import axs.xatlas.criterion.InExpression;
import axs.xatlas.criterion.NotExpression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.ListCellRenderer;

public class HbEditableListEditor extends EditableListTinyPanel implements IHbEditor {
	
	private static final long serialVersionUID = -7690934719948203543L;
	
	/**
	 * Model node property's possible values provider
	 */
	private Provider provider;
	
	/**
	 * Creates a new HbEditableListEditor object.
	 */
	public HbEditableListEditor() {
		super();
		list.setCellRenderer(getListCellRenderer());
		refresh();
	}
	
	public JComponent getComponent() {
		return this;
	}
	
	/**
	 * Gets the list data.
	 *
	 * @return the list data
	 */
	protected Collection getListData() {
		// Copies the current selection, so a null or empty selection yields an empty list.
		List list = new ArrayList();
		Object[] values = getSelectedValues();
		if(values != null){
			for (int i = 0; i < values.length; i++) {
				list.add(values[i]);
			}
		}
		return list;
	}

	/**
	 * Gets the list cell renderer.
	 *
	 * @return the list cell renderer
	 */
	protected ListCellRenderer getListCellRenderer() {
		return new DescriptorListCellRenderer();
	}
	
	/**
	 * Select.
	 *
	 * @param id the id
	 *
	 * @return the int
	 */
	private int select(int id){
		int min=-1;
		for (int index = 0; index < list.getModel().getSize(); index++) {
			Identifiable o = (Identifiable) list.getModel().getElementAt(index);
			if(o.getId() == id ){
				// Adds to the existing selection without clearing it; every row whose id matches
				// is selected.
				list.getSelectionModel().addSelectionInterval(index, index);
			}
		}
		return min;
	}
	
	public Criterion getCriterion(String property, HbRestriction restriction){
		Object[] values = getSelectedValues();
		if(values == null || values.length == 0){
			return null;
		}
		Object[] ids = new Object[values.length];
		String propUsed = null;
		for (int i = 0; i < values.length; i++) {
			// A null selection is skipped and leaves its slot in ids null.
			if( values[i] == null )
				continue;
			String item = (String) values[i];
			ids[i] = "s" + item;
			// The property name is set at the first non-null value; if every value is null it
			// stays null.
			propUsed = propUsed == null? property : propUsed; 
		}
		InExpression in =  new InExpression(propUsed, ids);
		if(restriction.getType() == 11){
			return new NotExpression(in); 
		}
		return in;
	}
	
	public void setCriterion(HbProperty property, Criterion criterion) {
		
		GuiLogger.debug(IHbEditor.class,
			"set criterion " + XatlasUtils.toString(criterion) + " in " + this.getClass()
		);
		
		if(criterion == null)
			return;		
		if(criterion instanceof NotExpression){
			criterion = ((NotExpression) criterion).getCriterion();
		}
		InExpression in = (InExpression) criterion;
		Object[] ids = in.getValues();
		if(ids == null )
			return;		
		// Removes rows from the last index down, so the indices still to be removed stay valid
		// while the table shrinks.
		for (int i = this.modelTable.getRowCount() - 1; i >= 0; i--) {
			this.modelTable.removeRow(i);
		}
		for (int i = 0; i < ids.length; i++) {
			// Each value must be a String of at least one character; the first character, the
			// prefix added by getCriterion, is dropped.
			String identifiable = (String) ids[i];
			this.modelTable.addRow(new Object[]{identifiable.substring(1, identifiable.length())});
		}
		
	}
	
}
