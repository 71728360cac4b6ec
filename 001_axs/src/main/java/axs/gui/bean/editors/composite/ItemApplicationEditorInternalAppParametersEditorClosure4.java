package axs.gui.bean.editors.composite;

import axs.xpoint.common.objects.MusterStationSetUp;

/**
 * Converts the parameters of the application into its setup and back.
 */
final class ItemApplicationEditorInternalAppParametersEditorClosure4 implements TransformerEditor.Converter {

	public Object convert(Object value) {
		return InternalApplicationReference.decodeParameters((String) value, MusterStationSetUp.class);
	}

	public Object revert(Object value) {
		return InternalApplicationReference.encodeParameters(value);
	}
}
