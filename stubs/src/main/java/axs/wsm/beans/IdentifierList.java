// Stand-in for axs.wsm.beans.IdentifierList of the maker's library, outside this project: identifier types by site.
package axs.wsm.beans;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class IdentifierList implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private final int maxTypes;
	private TreeMap<Integer, TreeSet<Integer>> sites = new TreeMap<Integer, TreeSet<Integer>>();
	private TreeSet<Integer> disabledSites = new TreeSet<Integer>();

	public IdentifierList() {
		this(Integer.MAX_VALUE);
	}

	public IdentifierList(int maxTypes) {
		this.maxTypes = maxTypes;
	}

	public int getMaxTypes() {
		return maxTypes;
	}

	public Set getType(int site) {
		TreeSet<Integer> set = sites.get(site);
		return set == null ? new TreeSet<Integer>() : set;
	}

	public void addType(int site, int id) {
		TreeSet<Integer> set = sites.get(site);
		if (set == null) {
			set = new TreeSet<Integer>();
			sites.put(site, set);
		}
		set.add(id);
	}

	public void addType(int site, Set ids) {
		for (Object id : ids) addType(site, ((Integer) id).intValue());
	}

	public void delType(int site, int id) {
		TreeSet<Integer> set = sites.get(site);
		if (set != null) set.remove(id);
	}

	public void removeAll() {
		sites.clear();
		disabledSites.clear();
	}

	public void removeAll(int site, Set ids) {
		TreeSet<Integer> set = sites.get(site);
		if (set != null) set.removeAll(ids);
	}

	public void removeEmptySites() {
		for (Iterator<Map.Entry<Integer, TreeSet<Integer>>> it = sites.entrySet().iterator(); it.hasNext();) {
			if (it.next().getValue().isEmpty()) it.remove();
		}
	}

	public Iterator iterator() {
		return sites.keySet().iterator();
	}

	@Override
	public Object clone() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(this);
			out.close();
			return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
