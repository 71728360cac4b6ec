/*
 * Immutable holder grouping the inputs passed together for printing: printer device, station, an
 * ExtCoreBean, a LayoutBean template, an edited caption, an operation description, free text and a
 * BeanAccess. Every field is final and set once in the constructor. The getters return the
 * references as given, so the caller and this holder share the same bean objects.
 */
package axs.gui.util.print;

import axs.gui.util.BeanAccess;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.LayoutBean;
import axs.wsm.beans.StationBean;

public class PrintPass {

	private final String printerdev;
	private final StationBean station;
	private final ExtCoreBean pass;
	private final LayoutBean template;
	private final String captionEdited;
	private final String operDescr;
	private final String freetext;
	private final BeanAccess accessControl;

	public PrintPass(String printerdev, StationBean station, ExtCoreBean pass, LayoutBean template, String captionEdited,
			String operDescr, String freetext, BeanAccess accessControl) {
		this.printerdev = printerdev;
		this.station = station;
		this.pass = pass;
		this.template = template;
		this.captionEdited = captionEdited;
		this.operDescr = operDescr;
		this.freetext = freetext;
		this.accessControl = accessControl;
	}

	public String getPrinterdev() {
		return printerdev;
	}

	public StationBean getStation() {
		return station;
	}

	public ExtCoreBean getPass() {
		return pass;
	}

	public LayoutBean getTemplate() {
		return template;
	}

	public String getCaptionEdited() {
		return captionEdited;
	}

	public String getOperDescr() {
		return operDescr;
	}

	public String getFreetext() {
		return freetext;
	}

	public BeanAccess getAccessControl() {
		return accessControl;
	}
}
