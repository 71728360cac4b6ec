/*
 * Edits an IpCacheSettings value through an enabled check box and two time fields, one for the
 * cache time and one for the fail time. Each inner editor is handed the outer editor's single
 * settings instance, copies its part into the widget in onSet and writes it back in onGet.
 * getExtDbType returns that same instance. print renders any IpCacheSettings as labelled entries,
 * with both times in seconds.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.editors.text.TimeFieldEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.IpCacheSettings;
import axs.util.ExtDbType;
import axs.util.TimeField;
import axs.wsm.beans.ExtCoreBean;

public class IpCacheSettingsEditor extends ExtDbTypeBasedEditor {

	class CacheTimeKo extends TimeFieldEditor {

		/**
		 * This is the outer editor's own instance, passed by reference, so writes in onGet land in
		 * the value that getExtDbType returns.
		 */
		private final IpCacheSettings value;

		CacheTimeKo(IpCacheSettings value) {
			this.value = value;
		}

		public void onSet() {
			setValue(value.getFailTime());
		}

		public void onGet() {
			TimeField timeField = (TimeField) getValue();
			value.setFailTime(timeField);
		}

	}

	class CacheTimeOk extends TimeFieldEditor {

		private final IpCacheSettings value;

		CacheTimeOk(IpCacheSettings value) {
			this.value = value;
		}

		public void onSet() {
			setValue(value.getCacheTime());
		}

		public void onGet() {
			TimeField timeField = (TimeField) getValue();
			value.setCacheTime(timeField);
		}

	}

	class Enabled extends CheckBoxEditor {

		private final IpCacheSettings value;

		Enabled(IpCacheSettings value) {
			this.value = value;
		}

		public void onSet() {
			getCheckbox().setSelected(value.isEnabled());
		}

		public void onGet() {
			value.setEnabled(getCheckbox().isSelected());
		}

	}

	/**
	 * Created once per editor and final, so the references given to the inner editors stay the
	 * ones getExtDbType returns.
	 */
	private final IpCacheSettings value = new IpCacheSettings();

	@Override
	protected void addEditors() {
		add(new Enabled(value), "FMC.ipCacheEnabled", "enabled");
		add(new CacheTimeOk(value), "FMC.ipCacheTimeOk", "cacheTime");
		add(new CacheTimeKo(value), "FMC.ipCacheTimeKo", "failTime");
	}

	@Override
	protected ExtDbType getExtDbType() {
		return value;
	}

	@Override
	public String print(ExtCoreBean bean, Object value) {
		// Values that are not IpCacheSettings, including null, are printed by the superclass.
		if (!(value instanceof IpCacheSettings)) {
			return super.print(bean, value);
		}
		IpCacheSettings ipCacheSettings = (IpCacheSettings) value;
		StringBuffer sb = new StringBuffer();
		PrintUtils.add(sb, ResourceManager.getString("FMC.ipCacheEnabled"), ipCacheSettings.isEnabled());
		PrintUtils.add(sb, ResourceManager.getString("FMC.ipCacheTimeOk"), ipCacheSettings.getCacheTime().toSeconds());
		PrintUtils.add(sb, ResourceManager.getString("FMC.ipCacheTimeKo"), ipCacheSettings.getFailTime().toSeconds());
		PrintUtils.removeLastChar(sb);
		return sb.toString().trim();
	}

}
