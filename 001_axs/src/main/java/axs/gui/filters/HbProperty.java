/*
 * Serializable description of a filterable property: its name, its Java type and, optionally, an
 * HbAssociation naming another entity class and the local key that links to it. isAssociation only
 * tells whether that association is set, and toString gives the bare name.
 */
package axs.gui.filters;

import java.io.Serializable;

/**
 * Property of an entity that a filter restricts
 */
public class HbProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final Class type;
	private final HbAssociation association;

	public HbProperty(String name, Class type) {
		// A property built with two arguments has no association.
		this(name, type, null);
	}

	public HbProperty(String name, Class type, HbAssociation association) {
		this.name = name;
		this.type = type;
		this.association = association;
	}

	public String getName() {
		return name;
	}

	public Class getType() {
		return type;
	}

	public boolean isAssociation() {
		return association != null;
	}

	public HbAssociation getAssociation() {
		return association;
	}

	/**
	 * The name alone is returned, with no type or association.
	 */
	public String toString() {
		return name;
	}

	/**
	 * Association of a property with another entity through a local key
	 */
	public static class HbAssociation implements Serializable {

		private static final long serialVersionUID = 1L;

		private final Class entity;
		private final String localKey;

		public HbAssociation(Class entity, String localKey) {
			this.entity = entity;
			this.localKey = localKey;
		}

		public Class getEntity() {
			return entity;
		}

		public String getLocalKey() {
			return localKey;
		}
	}
}
