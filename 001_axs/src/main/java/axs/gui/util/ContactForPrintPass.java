/*
 * Immutable serializable pair of a printer device name and a site id; DrawPassUtils uses the site
 * id to look up the site printed on the pass.
 */
package axs.gui.util;

import java.io.Serializable;

public class ContactForPrintPass implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String printerDevice;
	private final int site;

	public ContactForPrintPass(String printerDevice, int site) {
		this.printerDevice = printerDevice;
		this.site = site;
	}

	public String getPrinterDevice() {
		return printerDevice;
	}

	public int getSite() {
		return site;
	}
}
