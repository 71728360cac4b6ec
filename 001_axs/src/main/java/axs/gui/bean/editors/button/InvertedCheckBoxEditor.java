/*
 * Check box editor whose stored value is the opposite of what the box shows: setValue(true) leaves
 * the box cleared, and getValue returns true when the box is cleared.
 */
package axs.gui.bean.editors.button;

public class InvertedCheckBoxEditor extends CheckBoxEditor {

	public InvertedCheckBoxEditor() {
		super();
	}

	public InvertedCheckBoxEditor(boolean selected) {
		super(selected);
	}

	@Override
	public Object getValue() {
		return inverseOf((Boolean) super.getValue());
	}

	@Override
	public void setValue(Object value) {
		Boolean b = (Boolean) value;
		super.setValue(inverseOf(b));
	}

	private Boolean inverseOf(Boolean b) {
		return !b;
	}

}
