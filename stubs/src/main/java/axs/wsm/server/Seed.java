// Stand-in for the AXS server's database: the content of the seed file (beans, history records, operators' passwords, start settings).
package axs.wsm.server;

import axs.wsm.beans.ExtCoreBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Seed {

	private List<ExtCoreBean> beans = new ArrayList<ExtCoreBean>();
	private Map<String, String> passwords = new HashMap<String, String>();
	private List<BaseDescriptor> history = new ArrayList<BaseDescriptor>();

	public List<ExtCoreBean> getBeans() {
		return beans == null ? new ArrayList<ExtCoreBean>() : beans;
	}

	public List<BaseDescriptor> getHistory() {
		if (history == null) {
			history = new ArrayList<BaseDescriptor>();
		}
		return history;
	}

	public Map<String, String> getPasswords() {
		if (passwords == null) {
			passwords = new HashMap<String, String>();
		}
		return passwords;
	}
}
