package axs.gui.bean.editors.varied;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/** Marks the {@link CardFormatOverrideListEditor} changed when its selected list changes. */
public class OverrideTableModelListener implements TableModelListener {

	private final CardFormatOverrideListEditor editor;

	public OverrideTableModelListener(CardFormatOverrideListEditor editor) {
		this.editor = editor;
	}

	@Override
	public void tableChanged(TableModelEvent e) {
		editor.setPropertyChanged(true);
	}
}
