/*
 * Offers three radio choices for a zone selection, keyed by the short type stored in a BeanKey.
 * Key 0 is fixed to BeanKey(0, 0). Keys 2 and 126 open bean reference editors, filtered by zone
 * typology and by summarized type. keyFromValue maps a stored BeanKey back to the radio key to
 * select.
 */
package axs.gui.bean.editors.composite;

import axs.gui.bean.editors.ConstantComponentEditor;
import axs.gui.bean.editors.button.BeanReferenceEditor;
import axs.object.beans.BeanKey;
import axs.wsm.data.query.SummaryFilter;
import axs.wsm.data.query.ZoneFilter;

import com.google.common.collect.ImmutableMap;

public class ZoneCountEditor extends RadioButtonEditor<Short> {

	@Override
	protected void addEditors() {
		add(Short.valueOf((short) 0), "FD.ParkingDisplay.zones",
				new ConstantComponentEditor(null, new BeanKey((short) 0, 0)));

		ZoneFilter zoneFilter = new ZoneFilter();
		zoneFilter.setTypology(new Byte[] { Byte.valueOf((byte) 1), Byte.valueOf((byte) 0) });

		// Each reference editor receives a single-entry map whose key matches its own radio key,
		// pairing that key with the filter used to list candidates.
		add(Short.valueOf((short) 2), "FD.ParkingDisplay.oneZone",
				new BeanReferenceEditor(ImmutableMap.of(Short.valueOf((short) 2), zoneFilter)));

		SummaryFilter summaryFilter = new SummaryFilter();
		summaryFilter.setSummarizedType((short) 2);

		add(Short.valueOf((short) 126), "FD.ParkingDisplay.zonesBySummary", new BeanReferenceEditor(
				ImmutableMap.of(Short.valueOf((short) 126), summaryFilter)));
	}

	/**
	 * Picks the radio button from the key's type: a BeanKey of type 126 selects zonesBySummary,
	 * and a null value falls back to key 0; a non-BeanKey value throws ClassCastException.
	 */
	protected Short keyFromValue(Object value) {
		BeanKey key = (BeanKey) value;
		return key != null ? key.type : (short) 0;
	}

}
