package test;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.design.JRDesignField;

/**
 * Lists the bean properties of a class as report fields, descending into the properties that are beans themselves.
 * The description of a field is its property path (what the bean data sources read), its name the path with
 * underscores.
 */
public class FieldRecursiveRetriever {

	private FieldRecursiveRetriever() {
	}

	/**
	 * @param namePrefix prefix of the field names
	 * @param pathPrefix prefix of the property paths
	 * @param labelPrefix prefix of the property labels, written in the field properties
	 * @param beanClass the class whose properties are listed
	 * @param visited the classes already on the path, not entered again; <code>null</code> for none
	 * @param depth how many levels of nested beans are entered
	 * @return the {@link JRDesignField}s of the properties
	 */
	public static ArrayList getFields(String namePrefix, String pathPrefix, String labelPrefix, Class beanClass,
			Set visited, int depth) {
		ArrayList fields = new ArrayList();
		Set path = visited == null ? new HashSet() : new HashSet(visited);
		path.add(beanClass);
		BeanInfo info;
		try {
			info = Introspector.getBeanInfo(beanClass, Object.class);
		} catch (IntrospectionException e) {
			return fields;
		}
		PropertyDescriptor[] properties = info.getPropertyDescriptors();
		for (int i = 0; i < properties.length; i++) {
			PropertyDescriptor property = properties[i];
			Class type = property.getPropertyType();
			if (type == null || property.getReadMethod() == null) {
				continue;
			}
			String name = namePrefix + property.getName();
			String propertyPath = pathPrefix + property.getName();
			String label = labelPrefix + property.getDisplayName();
			if (isSimple(type) || depth <= 0 || path.contains(type)) {
				JRDesignField field = new JRDesignField();
				field.setName(name);
				field.setDescription(propertyPath);
				field.setValueClassName(wrapper(type).getName());
				field.getPropertiesMap().setProperty("label", label);
				fields.add(field);
			} else {
				fields.addAll(getFields(name + "_", propertyPath + ".", label + " ", type, path, depth - 1));
			}
		}
		return fields;
	}

	private static boolean isSimple(Class type) {
		return type.isPrimitive() || type.isArray() || type.isEnum() || type.getName().startsWith("java.")
				|| Number.class.isAssignableFrom(type) || CharSequence.class.isAssignableFrom(type)
				|| Date.class.isAssignableFrom(type) || Collection.class.isAssignableFrom(type)
				|| Map.class.isAssignableFrom(type);
	}

	private static Class wrapper(Class type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		if (type == byte.class) {
			return Byte.class;
		}
		if (type == short.class) {
			return Short.class;
		}
		if (type == int.class) {
			return Integer.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		if (type == float.class) {
			return Float.class;
		}
		if (type == double.class) {
			return Double.class;
		}
		return Character.class;
	}
}
