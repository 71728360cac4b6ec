package axs.gui.filters.swing.interfaces;

import axs.gui.filters.HbProperty;
import axs.gui.filters.HbRestriction;
import axs.xatlas.criterion.Criterion;

import javax.swing.JComponent;

/**
 * Editor of the value of a filtered property
 */
public interface IHbEditor {

	JComponent getComponent();

	Criterion getCriterion(String property, HbRestriction restriction);

	void setCriterion(HbProperty property, Criterion criterion);
}
