// Stand-in for axs.wsm.beans.PathControlStep of the maker's library, outside this project: one step of a path control, the terminals of a site to pass.
package axs.wsm.beans;

import java.io.Serializable;

public class PathControlStep implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private String description;
	private int site;
	private int[] terminals = new int[0];

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSite() {
		return site;
	}

	public void setSite(int site) {
		this.site = site;
	}

	public int[] getTerminals() {
		return terminals;
	}

	public void setTerminals(int[] terminals) {
		this.terminals = terminals;
	}

	@Override
	public PathControlStep clone() {
		try {
			PathControlStep copy = (PathControlStep) super.clone();
			copy.terminals = terminals == null ? null : terminals.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
