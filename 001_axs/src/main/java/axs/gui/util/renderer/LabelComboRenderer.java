/*
 * List renderer that takes its text from a Guava Function applied to values of the given class;
 * other values show toString, and null shows an empty string.
 */
package axs.gui.util.renderer;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import com.google.common.base.Function;

public class LabelComboRenderer<T> extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	private final Function<? super T, String> labelProvider;
	private final Class<T> valueClass;

	public LabelComboRenderer(Function<? super T, String> labelProvider, Class<T> valueClass) {
		super();
		this.labelProvider = labelProvider;
		this.valueClass = valueClass;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// The Class object does the check and the cast at run time, because the generic type T is
		// erased and cannot be tested directly.
		if (valueClass.isInstance(value)) {
			setText(labelProvider.apply(valueClass.cast(value)));
		} else {
			setText(value != null ? value.toString() : "");
		}
		return this;
	}
}
