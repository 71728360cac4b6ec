/*
 * Builds one text by asking each wrapped string supplier for its current text and joining the
 * results with ", ".
 */
package axs.gui.totem.misc;

import com.google.common.base.Joiner;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

final class CommaListTranslator implements Supplier<String> {
	private final ImmutableList<Supplier<String>> components;

	public CommaListTranslator(final List<Supplier<String>> s) {
		// The list is copied, so later changes to the caller's list do not reach this translator;
		// copyOf throws on null elements.
		this.components = ImmutableList.copyOf(s);
	}

	public String get() {
		final List<String> res = Lists.newArrayListWithCapacity(components.size());
		for (final Supplier<String> l : components) {
			// Suppliers are asked again on every get call and nothing is cached. For example,
			// suppliers giving "a" and "b" yield "a, b", and an empty list yields "".
			res.add(l.get());
		}
		return Joiner.on(", ").join(res);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// components is always set by the constructor and is never null, so the result here is 31
		// + components.hashCode().
		result = prime * result
				+ ((components == null) ? 0 : components.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final CommaListTranslator other = (CommaListTranslator) obj;
		if (components == null) {
			if (other.components != null)
				return false;
		} else if (!components.equals(other.components))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Joins the suppliers' toString forms rather than their texts, so no lookups happen.
		return Joiner.on(", ").join(this.components);
	}

}
