/*
 * List filter editor backed by a Provider. The provider fills the list and decides the renderer.
 * getCriterion maps the selected items to the provider's criterion values inside an InExpression.
 * setCriterion reverses this by asking the provider for each value's id and selecting the matching
 * rows. A restriction of type 11 becomes a NotExpression around the InExpression and is unwrapped
 * again on the way back. The constructor assigns the provider before calling getListCellRenderer,
 * because the renderer choice reads it.
 */
package axs.gui.filters.swing.editor;

import axs.gui.filters.HbProperty;
import axs.gui.filters.HbRestriction;
import axs.gui.filters.providers.BeanProvider;
import axs.gui.filters.providers.Provider;
import axs.gui.filters.swing.interfaces.IHbEditor;
import axs.gui.search.panel.tiny.ListTinyPanel;
import axs.gui.util.GuiLogger;
import axs.gui.util.renderer.DescriptorListCellRendererWithDescription;
import axs.gui.util.renderer.IdItemListCellRenderer;
import axs.interfaces.Identifiable;
import axs.xatlas.XatlasUtils;
import axs.xatlas.criterion.Criterion;
import axs.xatlas.criterion.InExpression;
import axs.xatlas.criterion.NotExpression;
import axs.xatlas.types.EnumProperty;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.ListCellRenderer;

public class HbListEditor extends ListTinyPanel implements IHbEditor {

	private static final long serialVersionUID = -7690934719948203543L;

	/**
	 * Model node property's possible values provider
	 */
	private Provider provider;

	/**
	 * Creates a new HbListEditor object.
	 *
	 * @param provider the provider
	 *
	 */
	public HbListEditor(Provider provider) {
		super();
		this.provider = provider;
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
	@SuppressWarnings("rawtypes")
	protected Collection getListData() {
		// Without a provider the list is empty.
		return provider == null? new ArrayList(): provider.getCollection();
	}

	/**
	 * Gets the list cell renderer.
	 *
	 * @return the list cell renderer
	 */
	protected ListCellRenderer getListCellRenderer() {
		// BeanProvider items get the renderer that also shows a description; any other provider,
		// or none, gets the IdItem renderer.
		return ((provider instanceof BeanProvider ) ? new DescriptorListCellRendererWithDescription() : new IdItemListCellRenderer());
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
			// Every row with a matching id is added to the selection and existing selections stay,
			// so setCriterion accumulates one selection per value.
			if(o.getId() == id ){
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
			Identifiable item = (Identifiable) values[i];
			// Needs a non-null provider and Identifiable list items.
			Object criterionValue = provider.getCriterionValue(item.getId());
			ids[i] = criterionValue;
			// The property is decided by the first value only: an EnumProperty keeps the given
			// property name, and anything else filters on "id".
			propUsed = propUsed == null? (criterionValue instanceof EnumProperty? property: "id") : propUsed; 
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

		// Any criterion that is not an InExpression after unwrapping fails this cast.
		InExpression in = (InExpression) criterion;
		Object[] values = in.getValues();

		if(values == null )
			return;

		for (int i = 0; i < values.length; i++) {
			Object identifiable = values[i];
			// A provider id of -1, returned for null or unexpected values, selects only rows whose
			// id is -1.
			select(provider.getValueId(identifiable));
		}

	}

	/**
	 * Gets the provider.
	 *
	 * @return the provider
	 */
	protected Provider getProvider() {
		return provider;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension dimension = super.getPreferredSize();
		// Keeps the height computed by the superclass but fixes the width at 400 pixels.
		dimension.width = 400;
		return dimension;
	}
}
