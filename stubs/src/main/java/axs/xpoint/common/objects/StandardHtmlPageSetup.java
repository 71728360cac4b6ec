// Stand-in for axs.xpoint.common.objects.StandardHtmlPageSetup, the settings of the standard HTML page application of a terminal.
package axs.xpoint.common.objects;

import java.io.Serializable;

public class StandardHtmlPageSetup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String urlHtml;
	private int timeout;

	public String getUrlHtml() {
		return urlHtml;
	}

	public void setUrlHtml(String urlHtml) {
		this.urlHtml = urlHtml;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
