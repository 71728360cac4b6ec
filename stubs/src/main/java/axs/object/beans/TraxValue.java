// Stand-in for axs.object.beans.TraxValue of the maker's library, outside this project: one tagged parameter of a Trax terminal.
package axs.object.beans;

import axs.util.exception.InvalidParametersException;

import java.io.Serializable;

public class TraxValue implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	public final String tag;
	public final String name;
	public Object data;

	public TraxValue(String tag, String name, Object data) {
		this.tag = tag;
		this.name = name;
		this.data = data;
	}

	public static TraxValue getByTag(TraxValue[] values, String tag) throws InvalidParametersException {
		if (values == null)
			throw new InvalidParametersException("no Trax parameters to look up " + tag);
		for (TraxValue value : values) {
			if (value != null && value.tag.equals(tag))
				return value;
		}
		return null;
	}

	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
