/*
 * Reads one typed value from a bean through the JavaBeans property named by a totem field. For
 * indexed fields it picks one element of an array.
 */
package axs.gui.totem.fields;

import axs.wsm.beans.TotemField;

import com.google.common.base.Preconditions;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class FieldProperty<B, V, F extends TotemField> {

	private final Class<B> beanClass;
	private final Class<V> valueClass;
	private final F field;

	public FieldProperty(Class<B> beanClass, Class<V> valueClass, F field) {
		this.beanClass = Preconditions.checkNotNull(beanClass);
		this.valueClass = Preconditions.checkNotNull(valueClass);
		this.field = Preconditions.checkNotNull(field);
	}

	public F getField() {
		return field;
	}

	public Class<V> getValueClass() {
		return valueClass;
	}

	/**
	 * A new PropertyDescriptor is built on each call. Every failure, including a missing property
	 * or a ClassCastException from valueClass.cast, is rethrown as IllegalStateException.
	 */
	public V getValue(B bean) {
		if (bean == null) {
			return null;
		}
		try {
			Method getter = new PropertyDescriptor(field.getPropertyName(), beanClass).getReadMethod();
			Object value = getter.invoke(bean);
			if (field.isIndexedProperty()) {
				// A null array, or an index past its end, yields null rather than an error: for an
				// array of length 2, index 2 returns null.
				value = (value != null && Array.getLength(value) > field.getPropertyIndex()) ? Array.get(value, field.getPropertyIndex()) : null;
			}
			return valueClass.cast(value);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + field.getPropertyName() + " of " + beanClass.getName(), e);
		}
	}

	@Override
	public String toString() {
		return beanClass.getSimpleName() + "." + field.getPropertyName();
	}
}
