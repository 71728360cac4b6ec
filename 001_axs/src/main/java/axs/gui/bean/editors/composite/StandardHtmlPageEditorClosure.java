package axs.gui.bean.editors.composite;

import axs.xpoint.common.objects.StandardHtmlPageSetup;

/**
 * Converts the parameters of the standard html page application, a three digit timeout,
 * a space and the url, into its setup and back.
 */
final class StandardHtmlPageEditorClosure implements TransformerEditor.Converter {

	public Object convert(Object value) {
		StandardHtmlPageSetup setup = new StandardHtmlPageSetup();
		String text = value == null ? "" : ((String) value).trim();
		int index = text.indexOf(InternalApplicationReference.SEPARATOR);
		String timeout = index < 0 ? text : text.substring(0, index);
		try {
			setup.setTimeout(timeout.length() == 0 ? 0 : Integer.parseInt(timeout));
			setup.setUrlHtml(index < 0 ? "" : text.substring(index + 1).trim());
		} catch (NumberFormatException e) {
			setup.setUrlHtml(text);
		}
		return setup;
	}

	public Object revert(Object value) {
		StandardHtmlPageSetup setup = (StandardHtmlPageSetup) value;
		if (setup == null) {
			return "";
		}
		return String.format("%03d", Integer.valueOf(setup.getTimeout())) + InternalApplicationReference.SEPARATOR
			+ (setup.getUrlHtml() == null ? "" : setup.getUrlHtml());
	}
}
