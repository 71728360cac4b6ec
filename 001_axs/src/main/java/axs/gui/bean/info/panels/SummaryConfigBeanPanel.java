package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.ControllableTypeComboEditor;
import axs.gui.bean.editors.combo.SummaryDepthLevelEditor;
import axs.gui.bean.editors.varied.SummarizedObjectsEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a summary: the type of the objects it summarizes (any type when none), its depth level
 * (zero: it summarizes objects of the plant, above zero: summaries of lower levels) and the objects summarized.
 */
public class SummaryConfigBeanPanel extends ConfigBeanPanel {

	public SummaryConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		addProperty("summarizedType", "Summary.summarizedType", ControllableTypeComboEditor.class);
		addProperty("depthLevel", "Summary.depthLevel", SummaryDepthLevelEditor.class);
		addProperty("summarizedObjects", "Summary.summarizedObjects", SummarizedObjectsEditor.class, NOT_REQUIRED);
	}
}
