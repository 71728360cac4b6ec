/*
 * Subquery variant of the list editor. For an association property it filters on the association's
 * local key and leaves negation to the subquery quantifier instead of a NotExpression. For a null
 * or non-association property it behaves like HbListEditor.
 */
package axs.gui.filters.swing.editor;

import axs.gui.filters.HbProperty;
import axs.gui.filters.HbRestriction;
import axs.gui.filters.providers.Provider;
import axs.gui.filters.swing.interfaces.IHbSubqueryEditor;
import axs.interfaces.Identifiable;
import axs.xatlas.criterion.Criterion;
import axs.xatlas.criterion.InExpression;

public class HbSubqueryListEditor extends HbListEditor implements IHbSubqueryEditor {

	/**
	 * Generated serial version UID
	 */
	private static final long serialVersionUID = 7927950576715709721L;
	
	/** Property */
	private HbProperty property;

	public HbSubqueryListEditor(Provider provider, HbProperty property) {
		super(provider);
		this.property = property;
	}
	
	@Override
	public Criterion getCriterion(String prop, HbRestriction restriction){
		if(property == null || !property.isAssociation()){
			return super.getCriterion(prop, restriction);
		}
		Object[] values = getSelectedValues();
		if(values == null || values.length == 0){
			return null;
		}
		Object[] ids = new Object[values.length];
		for (int i = 0; i < values.length; i++) {
			Identifiable item = (Identifiable) values[i];
			Object criterionValue = getProvider().getCriterionValue(item.getId());
			ids[i] = criterionValue;
		}
		// The passed property name is replaced by the association's local key, so the selected
		// criterion values are matched against that key.
		prop = property.getAssociation().getLocalKey();
		return new InExpression(prop, ids);
	}

	@Override
	public String getSubqueryQuantifier(HbRestriction restriction) {
		// Type 10 maps to "exists" and type 11 to "not exists"; any other type returns null.
		switch (restriction.getType()) {
		case 10: {
			return "exists";
		}
		case 11: {
			return "not exists";
		}
		}
		return null;
	}

}
