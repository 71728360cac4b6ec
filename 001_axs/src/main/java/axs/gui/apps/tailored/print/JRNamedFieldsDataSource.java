/*
 * Adapts an iterator of row functions, each mapping a field name to a value, to the JasperReports
 * data source contract. The engine calls next to move to a row, and then getFieldValue for each
 * field, which reads the row kept in currentElement. Once the iterator is used up, both the row
 * and the iterator are dropped, so every later next returns false.
 */
package axs.gui.apps.tailored.print;

import com.google.common.base.Function;

import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 *	Data source for named fields
 */
public class JRNamedFieldsDataSource implements JRDataSource
{
	/**
	 * Used in place of a null element from the iterator, so every field of that row reads as an
	 * empty string instead of failing.
	 */
	private static final Function<String, Object> EMPTY = new Function<String, Object>()
	{
		@Override
		public Object apply(final String fieldName)
		{
			return "";
		}
	};

	/**
	 *	iterator over row data
	 */
	private Iterator<Function<String, Object>> iterator;

	/**
	 *	current row data
	 */
	private Function<String, Object> currentElement;

	/**
	 *	initializes data source with iterator
	 *
	 */
	public JRNamedFieldsDataSource(final Iterator<? extends Function<? super String, ? extends Object>> iterator)
	{
		// The cast only narrows the wildcards; rows are only ever called with a String name and
		// their results are returned as Object.
		this.iterator = (Iterator<Function<String, Object>>) iterator;
	}

	/**
	 *	returns value for parameter
	 */
	@Override
	public Object getFieldValue(final JRField field) throws JRException
	{
		// Null before the first next and after the end, so a field read outside a row raises
		// JRException.
		if (currentElement != null)
		{
			return currentElement.apply(field.getName());
		}
		else
		{
			throw new JRException("No element available.");
		}
	}

	/**
	 *	next element
	 */
	@Override
	public boolean next() throws JRException
	{
		// A null iterator also covers a null passed to the constructor, which then behaves as an
		// empty source.
		if (iterator == null || !iterator.hasNext())
		{
			// no more elements
			currentElement = null;
			iterator = null;

			return false;
		}
		else
		{
			// next element
			currentElement = iterator.next();

			if (currentElement == null)
			{
				currentElement = EMPTY;
			}

			return true;
		}
	}

	/**
	 * One shared converter, because it holds no state and builds a new data source for each
	 * iterator it is given.
	 */
	private static final Function<Iterator<? extends Function<? super String, ? extends Object>>, JRNamedFieldsDataSource> ITERATOR_CONVERTER = new Function<Iterator<? extends Function<? super String, ? extends Object>>, JRNamedFieldsDataSource>()
	{
		@Override
		public JRNamedFieldsDataSource apply(final Iterator<? extends Function<? super String, ? extends Object>> rowIterator)
		{
			return new JRNamedFieldsDataSource(rowIterator);
		}
	};

	/**
	 *	returns a function to convert an iterator of getters to a JRNamedFieldsDataSource
	 */
	public static Function<Iterator<? extends Function<? super String, ? extends Object>>, JRNamedFieldsDataSource> iteratorConverter()
	{
		return ITERATOR_CONVERTER;
	}
}
