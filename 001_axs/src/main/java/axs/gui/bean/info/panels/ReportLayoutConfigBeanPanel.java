package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.ReportTypeComboEditor;
import axs.gui.bean.editors.varied.ReportBlobFileEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a report layout: the type of the objects it reports and its layout file.
 */
public class ReportLayoutConfigBeanPanel extends ConfigBeanPanel {

	public ReportLayoutConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		// The common configuration properties come first. The report type and the layout file are
		// appended after them, each with its own editor.
		super.addProperties();
		addProperty("reportLayoutBeanType", "ReportLayout.reportLayoutBeanType", ReportTypeComboEditor.class);
		addProperty("blob", "ReportLayout.blob", ReportBlobFileEditor.class);
	}
}
