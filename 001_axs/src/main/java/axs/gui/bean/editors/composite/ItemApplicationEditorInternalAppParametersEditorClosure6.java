package axs.gui.bean.editors.composite;

import axs.xpoint.common.objects.AutoCheckInSetUp;

/**
 * Converts the parameters of the application into its setup and back.
 */
final class ItemApplicationEditorInternalAppParametersEditorClosure6 implements TransformerEditor.Converter {

	public Object convert(Object value) {
		return InternalApplicationReference.decodeParameters((String) value, AutoCheckInSetUp.class);
	}

	public Object revert(Object value) {
		return InternalApplicationReference.encodeParameters(value);
	}
}
