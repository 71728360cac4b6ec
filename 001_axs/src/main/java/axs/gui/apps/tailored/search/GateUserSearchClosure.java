/*
 * Rewrites a result row in place: the Short type code at typeIndex is replaced by its label from
 * humanTypesTranslation, or by the unknown text when the map has no entry, and the same array is
 * returned.
 */
package axs.gui.apps.tailored.search;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;

final class GateUserSearchClosure implements Function<Object[], Object[]>
{
	final int typeIndex;
	final ImmutableMap humanTypesTranslation;
	final String unknown;

	GateUserSearchClosure(int typeIndex, ImmutableMap humanTypesTranslation, String unknown)
	{
		this.typeIndex = typeIndex;
		this.humanTypesTranslation = humanTypesTranslation;
		this.unknown = unknown;
	}

	public Object[] apply(Object[] row)
	{
		Short type = (Short) row[this.typeIndex];
		row[this.typeIndex] = this.humanTypesTranslation.get(type);
		if (row[this.typeIndex] == null)
		{
			row[this.typeIndex] = this.unknown;
		}

		return row;
	}
}
