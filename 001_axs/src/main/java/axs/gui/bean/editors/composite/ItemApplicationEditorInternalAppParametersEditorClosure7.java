package axs.gui.bean.editors.composite;

import axs.xpoint.common.objects.CodeSwipeSetUp;

/**
 * Converts the parameters of the application into its setup and back.
 */
final class ItemApplicationEditorInternalAppParametersEditorClosure7 implements TransformerEditor.Converter {

	public Object convert(Object value) {
		return InternalApplicationReference.decodeParameters((String) value, CodeSwipeSetUp.class);
	}

	public Object revert(Object value) {
		return InternalApplicationReference.encodeParameters(value);
	}
}
