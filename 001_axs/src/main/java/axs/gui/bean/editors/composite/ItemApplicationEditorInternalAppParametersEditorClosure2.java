package axs.gui.bean.editors.composite;

import axs.xpoint.common.objects.InputZoneAppSetup;

/**
 * Converts the parameters of the application into its setup and back.
 */
final class ItemApplicationEditorInternalAppParametersEditorClosure2 implements TransformerEditor.Converter {

	public Object convert(Object value) {
		return InternalApplicationReference.decodeParameters((String) value, InputZoneAppSetup.class);
	}

	public Object revert(Object value) {
		return InternalApplicationReference.encodeParameters(value);
	}
}
