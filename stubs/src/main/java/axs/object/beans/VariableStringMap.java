// Stand-in for axs.object.beans.VariableStringMap of the maker's library, outside this project: the values of an SNMP trap, by variable index.
package axs.object.beans;

import java.io.Serializable;
import java.util.TreeMap;

public class VariableStringMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private final TreeMap<Short, String> map = new TreeMap<Short, String>();

	public String get(short index) {
		return map.get(Short.valueOf(index));
	}

	public void put(short index, String value) {
		map.put(Short.valueOf(index), value);
	}
}
