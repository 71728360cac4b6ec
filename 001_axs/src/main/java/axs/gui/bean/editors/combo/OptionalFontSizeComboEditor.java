package axs.gui.bean.editors.combo;

import axs.gui.util.IdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Combo dedicato alla scelta del font size
 * (combo di int con checkbox opzionale)
 */
public class OptionalFontSizeComboEditor extends OptionalIdItemComboEditor {

	public OptionalFontSizeComboEditor()
	{
		super((byte)0);
	}

	@Override
	public void build() {
		super.build();
		setValue((byte)14);
	}
	
	@Override
	protected Object[] getComboValues() {
		List l = new ArrayList();
		for ( int s = 6; s <=36; s=s+2 )
			l.add(new IdItem(s, String.valueOf(s)) );
		return l.toArray( new IdItem[l.size()] );
	}

	protected int getPreferredWidth() {
		return 60;
	}
}
