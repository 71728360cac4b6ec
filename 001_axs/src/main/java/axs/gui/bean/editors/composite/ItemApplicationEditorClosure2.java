package axs.gui.bean.editors.composite;

/**
 * Converts the application command of the item into the reference of the internal application and back.
 */
final class ItemApplicationEditorClosure2 implements TransformerEditor.Converter {

	public Object convert(Object value) {
		InternalApplicationReference reference = new InternalApplicationReference();
		reference.setCommand((String) value);
		return reference;
	}

	public Object revert(Object value) {
		return value == null ? "" : ((InternalApplicationReference) value).getCommand();
	}
}
