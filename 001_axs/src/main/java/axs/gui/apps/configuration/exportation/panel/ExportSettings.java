/*
 * Keeps the transaction export settings under the "TRANSACTION_EXPORT_CFG" name and syncs them
 * with a ConfigurationBean: the bean constructor hands the bean to load, and getConfigurationBean
 * hands its bean to store.
 */
package axs.gui.apps.configuration.exportation.panel;

import axs.gui.util.ConfigurationSettings;
import axs.wsm.beans.ConfigurationBean;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ExportSettings extends ConfigurationSettings {

	private static final long serialVersionUID = -4143851332910429514L;

		
	private ConfigurationBean configurationBean;

	
	// constructor
	
	public ExportSettings() {
		super("TRANSACTION_EXPORT_CFG");
	}
	
	
	public ExportSettings(ConfigurationBean configurationBean) {
		this();
		this.configurationBean = configurationBean; 
		load(configurationBean);
	}
	
	

	// getters
	
	
	public Properties getImportSpec() {
		return getContents();
	}


	public ConfigurationBean getConfigurationBean() {
		if(configurationBean == null) configurationBean = new ConfigurationBean();
		// Store runs on every call, even when the bean already exists, so the returned bean
		// carries edits made after construction.
		store(configurationBean);
		return configurationBean;
	}
  	
	
	public Properties getSpecProperties() {
		Set<Map.Entry<Object, Object>> entrySet = getContents().entrySet();
		Properties res = new Properties();
		// Each entry is put into a new Properties, so adding or removing keys in the result leaves
		// the settings' contents untouched.
		for(Map.Entry<Object, Object> entry : entrySet) {
			res.put(entry.getKey(), entry.getValue());
		}
		
		return res;
	}
	
}
