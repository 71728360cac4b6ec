/*
 * Registers the rows of a zone counter panel after the inherited ConfigBeanPanel ones. The counter
 * type combo comes first, then the zone and summary combos, then four configuration editors for
 * the transaction filter, percentage, view filter and view percentage.
 */
package axs.gui.bean.info.panels;

import axs.gui.bean.editors.combo.ZoneCounterComboEditor;
import axs.gui.bean.editors.combo.ZoneCounterTypeComboEditor;
import axs.gui.bean.editors.combo.ZoneSummaryComboEditor;
import axs.gui.bean.editors.text.WsmZoneCounterPercentageConfigurationEditor;
import axs.gui.bean.editors.text.WsmZoneCounterTransactionFilterConfigurationEditor;
import axs.gui.bean.editors.text.WsmZoneCounterViewFilterConfigurationEditor;
import axs.gui.bean.editors.text.WsmZoneCounterViewPercentageConfigurationEditor;
import axs.gui.bean.info.ObjectBeanInfo;

import java.beans.IntrospectionException;

/**
 * The configuration of a zone counter: what it counts (transactions, the field, a percentage, a view or a summary),
 * the zone or summary it counts and the users it counts.
 */
public class WsmZoneCounterConfigBeanPanel extends ConfigBeanPanel {

	public WsmZoneCounterConfigBeanPanel(ObjectBeanInfo objectBeanInfo) {
		super(objectBeanInfo);
	}

	@Override
	protected void addProperties() throws IntrospectionException {
		super.addProperties();
		// counterType is the only row added here without NOT_REQUIRED.
		addProperty("counterType", "WsmZoneCounter.counterType", ZoneCounterTypeComboEditor.class);
		// Both zoneId and summaryId are always registered; this method does not choose between
		// them by counter type.
		addProperty("zoneId", "WsmZoneCounter.zone", ZoneCounterComboEditor.class, NOT_REQUIRED);
		addProperty("summaryId", "WsmZoneCounter.summary", ZoneSummaryComboEditor.class, NOT_REQUIRED);
		// The four configuration rows each have their own editor and are all registered whatever
		// the counter type.
		addProperty("transactionFilterConfiguration", "WsmZoneCounter.transactionFilterConfiguration", WsmZoneCounterTransactionFilterConfigurationEditor.class, NOT_REQUIRED);
		addProperty("percentageConfiguration", "WsmZoneCounter.percentageConfiguration", WsmZoneCounterPercentageConfigurationEditor.class, NOT_REQUIRED);
		addProperty("viewFilterConfiguration", "WsmZoneCounter.viewFilterConfiguration", WsmZoneCounterViewFilterConfigurationEditor.class, NOT_REQUIRED);
		addProperty("viewPercentageConfiguration", "WsmZoneCounter.viewPercentageConfiguration", WsmZoneCounterViewPercentageConfigurationEditor.class, NOT_REQUIRED);
	}
}
