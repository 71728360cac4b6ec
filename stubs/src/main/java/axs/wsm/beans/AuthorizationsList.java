// Stand-in for axs.wsm.beans.AuthorizationsList of the maker's library, outside this project: authorizations by site.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class AuthorizationsList implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private final int maxAuthorizations;
	private TreeMap<Integer, TreeSet<Integer>> sites = new TreeMap<Integer, TreeSet<Integer>>();
	private TreeSet<Integer> disabledSites = new TreeSet<Integer>();

	public AuthorizationsList() {
		this(Integer.MAX_VALUE);
	}

	public AuthorizationsList(int maxAuthorizations) {
		this.maxAuthorizations = maxAuthorizations;
	}

	public AuthorizationsList(AuthorizationsList other) {
		this.maxAuthorizations = other.maxAuthorizations;
		for (Map.Entry<Integer, TreeSet<Integer>> e : other.sites.entrySet()) sites.put(e.getKey(), new TreeSet<Integer>(e.getValue()));
		disabledSites.addAll(other.disabledSites);
	}

	public int getMaxAuthorizations() {
		return maxAuthorizations;
	}

	public Set getAuthorization(int site) {
		TreeSet<Integer> set = sites.get(site);
		return set == null ? new TreeSet<Integer>() : set;
	}

	public void addAuthorization(int site, int id) {
		TreeSet<Integer> set = sites.get(site);
		if (set == null) {
			set = new TreeSet<Integer>();
			sites.put(site, set);
		}
		set.add(id);
	}

	public void addAuthorization(int site, Set ids) {
		for (Object id : ids) addAuthorization(site, ((Integer) id).intValue());
	}

	public void delAuthorization(int site, int id) {
		TreeSet<Integer> set = sites.get(site);
		if (set != null) set.remove(id);
	}

	public void delAuthorization(int site) {
		sites.remove(site);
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

	public boolean isSiteEnabled(int site) {
		return !disabledSites.contains(site);
	}

	public void enableSite(int site) {
		disabledSites.remove(site);
	}

	public void disableSite(int site) {
		disabledSites.add(site);
	}

	public Iterator iterator() {
		return sites.keySet().iterator();
	}

	@Override
	public AuthorizationsList clone() {
		return new AuthorizationsList(this);
	}
}
