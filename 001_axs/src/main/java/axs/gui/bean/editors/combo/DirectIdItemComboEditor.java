/*
 * Combo over a caller-supplied IdItem array, returned as given, with an optional preferred width.
 */
package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;

import com.google.common.base.MoreObjects;

/**
 * Combo editor che utilizza degli IdItem personalizzati
 *
 */
public class DirectIdItemComboEditor	extends IdItemComboEditor{
	private final IdItem []items;
	private final Integer preferredWidth;

	public DirectIdItemComboEditor(IdItem []items){
		this.items=items;
		this.preferredWidth = null;
	}

	public DirectIdItemComboEditor(IdItem []items, int width){
		this.items=items;
		this.preferredWidth = Integer.valueOf(width);
	}

	protected Object[] getComboValues(){
		return items;
	}

	protected int getPreferredWidth() {
		// Example: built with width 400, it returns 400; with the one-argument constructor
		// preferredWidth is null, so the parent's width applies.
		return MoreObjects.firstNonNull(preferredWidth, super.getPreferredWidth());
	}
}
