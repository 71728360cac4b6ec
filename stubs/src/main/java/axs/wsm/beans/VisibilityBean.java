// Stand-in for axs.wsm.beans.VisibilityBean of the maker's library, outside this project: the objects an operator may see, by section.
package axs.wsm.beans;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class VisibilityBean extends ExtCoreBean {

	private static final int SECTIONS = 10;
	private static final Integer ALL = Integer.valueOf(0);

	private boolean editable = true;
	private Collection[] visibility = newVisibility();

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	private static Collection[] newVisibility() {
		Collection[] sections = new Collection[SECTIONS];
		for (int i = 0; i < sections.length; i++) sections[i] = new TreeSet<Integer>();
		return sections;
	}

	public Collection[] getVisibility() {
		return visibility;
	}

	public void setVisibility(Collection[] visibility) {
		this.visibility = visibility;
	}

	private Collection section(byte type) {
		return visibility != null && type >= 0 && type < visibility.length && visibility[type] != null ? visibility[type] : Collections.emptySet();
	}

	public boolean isAllVisible(byte type) {
		return section(type).contains(ALL);
	}

	public boolean isVisible(byte type, int id) {
		return section(type).contains(Integer.valueOf(id));
	}

	public Set<Integer> getVisibles(byte type) {
		Set<Integer> visibles = new TreeSet<Integer>();
		for (Object id : section(type)) visibles.add((Integer) id);
		visibles.remove(ALL);
		return visibles;
	}

	public boolean hasAllVisibility(byte type) {
		return isAllVisible(type);
	}

	public boolean hasVisibility(byte type, int id) {
		return isAllVisible(type) || isVisible(type, id);
	}
}
