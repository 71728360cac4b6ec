// Stand-in for axs.keys.KeyData of the maker's library, outside this project: the licence data of a plant; by default no module is licensed.
package axs.keys;

import java.io.Serializable;

public class KeyData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int plantCode;
	private boolean accessModuleEnabled;
	private boolean xam;
	private boolean miniXatlas;
	private boolean snmpEnabled;

	public KeyData() {
		this(0);
	}

	public KeyData(int plantCode) {
		this.plantCode = plantCode;
	}

	public int getPlantCode() {
		return plantCode;
	}

	public boolean isAccessModuleEnabled() {
		return accessModuleEnabled;
	}

	public boolean isXam() {
		return xam;
	}

	public boolean isMiniXatlas() {
		return miniXatlas;
	}

	public boolean isSnmpEnabled() {
		return snmpEnabled;
	}
}
