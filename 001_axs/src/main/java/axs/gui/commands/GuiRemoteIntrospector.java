/*
 * Lists, per bean type, the public methods of the type's remote interface as commands, and among
 * them the no-argument boolean is-methods as status methods, both sorted by name. Results are
 * cached in two static maps keyed by type, filled together on the first request and emptied by
 * clear; all map access holds the class lock. It also turns a Status into a sorted list of the
 * labels whose bits are set.
 */
package axs.gui.commands;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.NameItem;
import axs.object.status.Status;
import axs.object.status.StatusInfo;
import axs.wsm.beans.BeanMetaData;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuiRemoteIntrospector {

	/**
	 * Both maps always hold the same keys, since introspect writes them together; a key present in
	 * commands means the type is done.
	 */
	private static final Map<Short, Method[]> commands = new HashMap<Short, Method[]>();
	private static final Map<Short, Method[]> statusMethods = new HashMap<Short, Method[]>();

	private static final Comparator<Method> BY_NAME = new Comparator<Method>() {
		public int compare(Method a, Method b) {
			return a.getName().compareTo(b.getName());
		}
	};

	public static synchronized void clear() {
		commands.clear();
		statusMethods.clear();
	}

	public static boolean isStatusMethod(Method method) {
		// A status method takes no arguments, returns boolean or Boolean and has a name starting
		// with is. For example isOpen() qualifies, while isOpen(int) and getOpen() do not.
		return method.getParameterTypes().length == 0
			&& (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)
			&& method.getName().startsWith("is");
	}

	private static synchronized void introspect(short type) {
		Short key = Short.valueOf(type);
		if (commands.containsKey(key)) {
			return;
		}
		List<Method> cmds = new ArrayList<Method>();
		List<Method> status = new ArrayList<Method>();
		Class<?> remote = BeanMetaData.getRemoteInterface(type);
		// A type with no remote interface is still cached, with two empty arrays, so lookups for
		// it return empty arrays rather than null.
		if (remote != null) {
			for (Method method : remote.getMethods()) {
				// Object's methods are skipped. Status methods are kept in the command list as
				// well, so every status method is also a command.
				if (!Modifier.isPublic(method.getModifiers()) || method.getDeclaringClass() == Object.class) {
					continue;
				}
				if (isStatusMethod(method)) {
					status.add(method);
				}
				cmds.add(method);
			}
		}
		Method[] cmdArray = cmds.toArray(new Method[cmds.size()]);
		Method[] statusArray = status.toArray(new Method[status.size()]);
		// Sorting is by name only, and the sort is stable. Overloads therefore keep the order
		// getMethods gave them, which is unspecified, and getCommand returns the first of them.
		Arrays.sort(cmdArray, BY_NAME);
		Arrays.sort(statusArray, BY_NAME);
		commands.put(key, cmdArray);
		statusMethods.put(key, statusArray);
	}

	public static synchronized Method[] getCommandsMethods(short type) {
		introspect(type);
		// Returns the cached array itself, so a caller that changes it changes the cache.
		return commands.get(Short.valueOf(type));
	}

	public static synchronized Method[] getStatusMethods(short type) {
		introspect(type);
		return statusMethods.get(Short.valueOf(type));
	}

	public static Method getCommand(short type, String name) {
		return getCommand(type, name, false);
	}

	public static Method getCommand(short type, String name, boolean quiet) {
		// Linear search by name only; parameter types are not compared.
		for (Method method : getCommandsMethods(type)) {
			if (method.getName().equals(name)) {
				return method;
			}
		}
		if (!quiet) {
			GuiLogger.warn(GuiRemoteIntrospector.class, "command " + name + " not found for type " + type);
		}
		return null;
	}

	public static ImmutableList<NameItem> getSortedStatusItems(Status status) {
		List<NameItem> items = new ArrayList<NameItem>();
		StatusInfo[] info = status.getInfo();
		if (info != null) {
			for (StatusInfo statusInfo : info) {
				// An entry is listed only when its bit in the status is set. The label serves as
				// the key and its resource string as the display text. The list is sorted by
				// NameItem's natural order.
				if (status.get(statusInfo.getIndex())) {
					items.add(new NameItem(statusInfo.getLabel(), ResourceManager.getString(statusInfo.getLabel())));
				}
			}
		}
		return Ordering.natural().immutableSortedCopy(items);
	}
}
