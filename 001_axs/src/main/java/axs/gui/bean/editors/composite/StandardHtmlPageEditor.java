/*
 * Edits StandardHtmlPageSetup with a URL text field and a numeric timeout field, and publishes a
 * shared converter for transformer editors. The URL limit is derived so that the application name,
 * two separators, a 3-character timeout and the URL together take at most 255 characters.
 */
package axs.gui.bean.editors.composite;

import axs.db.types.InternalApplication;
import axs.gui.bean.editors.text.GenericNumberTextEditor;
import axs.gui.bean.editors.text.TextFieldEditor;
import axs.xpoint.common.objects.StandardHtmlPageSetup;

@SuppressWarnings("serial")
public class StandardHtmlPageEditor extends DefaultCompositeEditor {

	private static final int LEN_APP_NAME = InternalApplication.IA_STANDARD_HTML_PAGE.getApplicationName().length();
	private static final int LEN_TIMEOUT = 3;
	private static final int LEN_SEPARATOR = 1;
	/**
	 * For example, a 10-character application name gives a URL limit of 255 - (10 + 2 + 3) = 240.
	 */
	private static final int LEN_URL_HTML =  255 - (LEN_APP_NAME + 2 * LEN_SEPARATOR + LEN_TIMEOUT);
	
	public StandardHtmlPageEditor() {
		setCompositeType(StandardHtmlPageSetup.class);
	}
		
	public static final TransformerEditor.Converter STANDARD_HTML_PAGE_CONVERTER = new StandardHtmlPageEditorClosure();


	@Override
	protected void addEditors() {
		add(new UrlHtmlEditor(), "Item.application.standardHtmlPage.url", "urlHtml");
		add(new TimeoutEditor(), "Item.application.standardHtmlPage.timeout", "timeout");
	}
	
	/**
	 * Text field capped at LEN_URL_HTML characters, with a preferred width of 400.
	 */
	private class UrlHtmlEditor extends TextFieldEditor {
		
		@Override
		protected int getTextLimit() {
			return LEN_URL_HTML;
		}

		@Override
		protected int getPreferredWidth() {
			return 400;
		}
	}
	
	/**
	 * Numeric field capped at three characters, matching LEN_TIMEOUT.
	 */
	private class TimeoutEditor extends GenericNumberTextEditor {
		
		@Override
		protected int getTextLimit() {
			return LEN_TIMEOUT;
		}

	}
}
