/*
 * Turns a raw result row into display text in place. The entry flag becomes a translated label,
 * the site number becomes the name and description of its descriptor, and two user attribute cells
 * become strings. Column positions are fixed at construction, so one instance serves every row
 * that has the same layout.
 */
package axs.gui.apps.tailored.search;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.types.EntryBeanType;
import axs.xatlas.types.UserAttributeValue;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;

class HRTransactionSearchPerformSearchClosure implements Function<Object[], Object[]>
{
	final int entryIndex;
	final ImmutableMap entryTranslation;
	final String unknown;
	final int siteIndex;
	final int funct4Index;
	final int funct2Index;
	final HRTransactionSearch.PerformSearch search;

	HRTransactionSearchPerformSearchClosure(HRTransactionSearch.PerformSearch search, int entryIndex, ImmutableMap entryTranslation, String unknown, int siteIndex, int funct4Index, int funct2Index)
	{
		this.search = search;
		this.entryIndex = entryIndex;
		this.entryTranslation = entryTranslation;
		this.unknown = unknown;
		this.siteIndex = siteIndex;
		this.funct4Index = funct4Index;
		this.funct2Index = funct2Index;
	}

	public Object[] apply(Object[] row)
	{
		EntryBeanType entryType = (EntryBeanType) row[this.entryIndex];
		// The map is looked up with the result of isEntry. When that key is missing, the unknown
		// text is written instead.
		row[this.entryIndex] = this.entryTranslation.get(entryType.isEntry());
		if (row[this.entryIndex] == null)
		{
			row[this.entryIndex] = this.unknown;
		}
		
		// The site cell must hold an Integer. For example, a descriptor with name A and
		// description B becomes "A (B)".
		Descriptor descriptor = GuiUtils.getValidDescriptor((short) 13, (Integer) row[this.siteIndex]);
		
		row[this.siteIndex] = descriptor.getName() + " (" + descriptor.getDescription() + ")";
		
		// A null attribute is shown as a dash, so empty cells still print a visible value.
		// Otherwise the cell must hold a UserAttributeValue.
		if (row[this.funct4Index] == null)
		{
			row[this.funct4Index] = "-";
		} else
		{
			UserAttributeValue value = (UserAttributeValue) row[this.funct4Index];
			row[this.funct4Index] = value.toString();
		}
		
		if (row[this.funct2Index] == null)
		{
			row[this.funct2Index] = "-";
		} else
		{
			UserAttributeValue value = (UserAttributeValue) row[this.funct2Index];
			row[this.funct2Index] = value.toString();
		}
		
		return row;
	}
}
