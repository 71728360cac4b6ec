// Stand-in for axs.wsm.beans.AddressBook of the maker's library, outside this project: the contacts of a user, one entry per site.
package axs.wsm.beans;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class AddressBook implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private TreeMap<Integer, AddressBookEntry> contacts = new TreeMap<Integer, AddressBookEntry>();

	public AddressBookEntry getContact(int site) {
		return contacts.get(site);
	}

	public Set<Integer> getSites() {
		return contacts.keySet();
	}

	public void enableSite(int site) {
		if (!contacts.containsKey(site)) contacts.put(site, new AddressBookEntry());
	}

	public void disableSite(int site) {
		contacts.remove(site);
	}

	@Override
	public AddressBook clone() {
		AddressBook copy = new AddressBook();
		for (Map.Entry<Integer, AddressBookEntry> e : contacts.entrySet()) copy.contacts.put(e.getKey(), e.getValue().clone());
		return copy;
	}
}
