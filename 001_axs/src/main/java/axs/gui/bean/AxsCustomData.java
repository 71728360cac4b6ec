/*
 * Two-level map of values: a section name selects an inner map that holds values by key, and a
 * section is created on its first put.
 */
package axs.gui.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom data handed to the editors of a properties viewer, grouped by section (usually a property name).
 */
public class AxsCustomData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Map<String, Map<String, Object>> sections = new HashMap<String, Map<String, Object>>();

    public Object get(String section, String key) {
        Map<String, Object> values = sections.get(section);
        // Returns null for a missing section, a missing key or a stored null alike.
        return values == null ? null : values.get(key);
    }

    public void put(String section, String key, Object value) {
        Map<String, Object> values = sections.get(section);
        if (values == null) {
            values = new HashMap<String, Object>();
            sections.put(section, values);
        }
        values.put(key, value);
    }

    public boolean isEmpty() {
        // True only while no put has happened; putting a null value still creates its section.
        return sections.isEmpty();
    }
}
