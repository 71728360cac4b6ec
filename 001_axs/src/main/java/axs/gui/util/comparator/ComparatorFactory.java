/*
 * Supplies shared comparators for descriptors and tree nodes. DescriptorComparator orders by name,
 * optionally by description first, then by id for BaseDescriptors. ItemComparator puts a sort
 * order in front of it, and TreeNodeComparator unwraps DefaultMutableTreeNode user objects before
 * delegating. The descriptor comparators keep only a final flag, so one instance of each is
 * shared.
 */
package axs.gui.util.comparator;

import axs.wsm.descriptor.AbstractBaseDescriptor;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.wsm.descriptor.ItemDescriptor;

import java.text.Collator;
import java.util.Comparator;

import javax.swing.tree.DefaultMutableTreeNode;

public class ComparatorFactory {

	private static final Comparator DESCRIPTOR_COMPARATOR = new DescriptorComparator(false);
	private static final Comparator DESCRIPTOR_COMPARATOR_WITH_DESCRIPTION = new DescriptorComparator(true);
	private static final Comparator ITEM_COMPARATOR = new ItemComparator();

	private ComparatorFactory() {
	}

	public static Comparator getDescriptorComparator() {
		return DESCRIPTOR_COMPARATOR;
	}

	public static Comparator getDescriptorComparatorWithDescription() {
		return DESCRIPTOR_COMPARATOR_WITH_DESCRIPTION;
	}

	public static Comparator getAxsTreeNodeComparator(short type) {
		// Type 62 selects sort-order ordering; every other type sorts by name.
		return new TreeNodeComparator(type == 62 ? ITEM_COMPARATOR : DESCRIPTOR_COMPARATOR);
	}

	private static class TreeNodeComparator implements Comparator<Object> {

		private final Comparator delegate;

		TreeNodeComparator(Comparator delegate) {
			this.delegate = delegate;
		}

		@SuppressWarnings("unchecked")
		public int compare(Object o1, Object o2) {
			return delegate.compare(userObject(o1), userObject(o2));
		}

		private static Object userObject(Object node) {
			// Values that are not tree nodes are compared as they are, so plain descriptors also
			// work.
			return node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode) node).getUserObject() : node;
		}
	}

	private static class ItemComparator implements Comparator<Object> {

		@SuppressWarnings("unchecked")
		public int compare(Object o1, Object o2) {
			// Sort order applies only when both are ItemDescriptors; orders 1 and 3 give -1
			// whatever the names, while equal orders or a mixed pair fall through to name
			// comparison.
			if (o1 instanceof ItemDescriptor && o2 instanceof ItemDescriptor) {
				int order1 = ((ItemDescriptor) o1).getSortOrder();
				int order2 = ((ItemDescriptor) o2).getSortOrder();
				if (order1 != order2) {
					return order1 < order2 ? -1 : 1;
				}
			}
			return DESCRIPTOR_COMPARATOR.compare(o1, o2);
		}
	}

	private static class DescriptorComparator implements Comparator<Object> {

		private final boolean byDescription;

		DescriptorComparator(boolean byDescription) {
			this.byDescription = byDescription;
		}

		public int compare(Object o1, Object o2) {
			if (o1 == o2) {
				return 0;
			}
			// Null sorts first.
			if (o1 == null) {
				return -1;
			}
			if (o2 == null) {
				return 1;
			}
			// A new default-locale collator is made on each call; secondary strength ignores case
			// but keeps accents, so "Ab" equals "ab" while "a" and "á" differ.
			Collator collator = Collator.getInstance();
			collator.setStrength(Collator.SECONDARY);
			int result = 0;
			if (byDescription) {
				result = collator.compare(getDescription(o1), getDescription(o2));
			}
			if (result == 0) {
				result = collator.compare(getName(o1), getName(o2));
			}
			// The id tie-break keeps distinct descriptors with equal names from comparing as 0, so
			// sorted sets keep both; ids 4 and 9 give -1.
			if (result == 0 && o1 instanceof BaseDescriptor && o2 instanceof BaseDescriptor) {
				int id1 = ((BaseDescriptor) o1).getId();
				int id2 = ((BaseDescriptor) o2).getId();
				result = id1 < id2 ? -1 : (id1 == id2 ? 0 : 1);
			}
			return result;
		}

		private static String getName(Object o) {
			// toString is the fallback for objects that are neither kind of descriptor, and a null
			// name becomes empty.
			String name = o.toString();
			if (o instanceof AbstractBaseDescriptor) {
				name = ((AbstractBaseDescriptor) o).getName();
			} else if (o instanceof Descriptor) {
				name = ((Descriptor) o).getName();
			}
			return name != null ? name : "";
		}

		private static String getDescription(Object o) {
			// Objects that are not descriptors have no description and compare as empty, so
			// ordering falls back to names.
			String description = null;
			if (o instanceof AbstractBaseDescriptor) {
				description = ((AbstractBaseDescriptor) o).getDescription();
			} else if (o instanceof Descriptor) {
				description = ((Descriptor) o).getDescription();
			}
			return description != null ? description : "";
		}
	}
}
