/*
 * Static helpers shared by the Swing screens: they turn codes and resource keys into translated
 * labels, fetch descriptors, beans, settings and key data through ServiceManager, and build IdItem
 * or BaseDescriptor arrays for combo boxes. Remote failures are logged through GuiLogger and
 * turned into null, false or empty results, so callers cannot tell a failure from an empty answer.
 * Placeholder entries such as "any" or "none" all carry id 0, and the id-based select and lookup
 * methods rely on that. The private idOf, nameOf and descriptionOf helpers handle IdItem,
 * Descriptor, Identifiable and plain objects in one way, and the comparators and combo helpers
 * build on them. All fields are constants, so there is no mutable shared state.
 */
package axs.gui.util;

import axs.gui.apps.tree.AxsTreeNode;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.exceptions.FormException;
import axs.interfaces.Identifiable;
import axs.keys.KeyData;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.data.DataException;
import axs.wsm.data.query.ContractorFilter;
import axs.wsm.data.query.ExternalUserFilter;
import axs.wsm.data.query.Filter;
import axs.wsm.data.query.InternalUserFilter;
import axs.wsm.data.query.TicklerFilter;
import axs.wsm.data.query.VehicleFilter;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;
import axs.xatlas.types.ReservationStatus;

import com.google.common.base.Throwables;
import com.google.common.collect.Collections2;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Holds only static members and constant fields, so no instance state is shared between callers.
 */
public class GuiUtils {

	/**
	 * A single red line border kept as a constant so every caller gets the same instance for
	 * outlining components.
	 */
	public static final Border DEBUG_BORDER = BorderFactory.createLineBorder(Color.RED);

	/**
	 * Every placeholder item and descriptor uses this id, and getValidDescriptor and getValidBean
	 * return null for it without a server call. A null Integer passed to selectId is mapped to it,
	 * which selects a placeholder if the combo holds one.
	 */
	private static final int DUMMY_ID = 0;

	/**
	 * CARD_TYPES and CARD_TYPE_KEYS are parallel arrays: the code at index i is labelled by the
	 * key at index i, and both hold nine entries. A new type must be added at the same position in
	 * both. The codes are not contiguous, because 6, 7 and 8 are absent.
	 */
	private static final byte CARD_TYPE_DISPOSABLE = 11;
	private static final byte[] CARD_TYPES = { 0, 1, 2, 3, 4, 5, 9, 10, CARD_TYPE_DISPOSABLE };
	private static final String[] CARD_TYPE_KEYS = {
		"CardType.internal",
		"CardType.external",
		"CardType.vehicle",
		"CardType.visitorPersonal",
		"CardType.temporary",
		"CardType.visitor",
		"CardType.fingerprint",
		"CardType.participant",
		"CardType.disposable"
	};

	/**
	 * Device type codes checked one by one by isMultigateLikeXioDevice. A type belongs to the
	 * group only if it appears here.
	 */
	private static final short[] MULTIGATE_TYPES = { 241, 242, 243, 244, 245, 248, 249, 250 };

	/**
	 * Set as the parameter type on each user filter built by readUserCode, together with the card
	 * code as the parameter.
	 */
	private static final byte USER_PARAMETER_CARD_CODE = 7;

	/**
	 * Number of entries that getKwUserMultiKeyItems produces, with ids 1 through this value.
	 */
	private static final int KW_MAX_MULTI_KEYS = 10;

	/**
	 * Compares nameOf results case-insensitively. String.valueOf turns a null name into the text
	 * "null", so no exception occurs and such entries sort as that word.
	 */
	private static final Comparator<Object> BY_NAME = new Comparator<Object>() {
		public int compare(Object a, Object b) {
			return String.valueOf(nameOf(a)).compareToIgnoreCase(String.valueOf(nameOf(b)));
		}
	};

	/**
	 * Default order for sortChildren when no comparator is given. It compares the toString of the
	 * tree user objects case-insensitively, and a null user object sorts as "null".
	 */
	private static final Comparator<Object> BY_NAME_OR_STRING = new Comparator<Object>() {
		public int compare(Object a, Object b) {
			return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
		}
	};

	private static final Pattern IP_ADDRESS = Pattern.compile("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
	/**
	 * Six two-digit hex groups separated by ':' or '-'. Each separator is matched on its own, so a
	 * mix of both separators is also accepted.
	 */
	private static final Pattern MAC_ADDRESS = Pattern.compile("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}");
	/**
	 * One or more letters, digits, underscores, dots or hyphens. An empty string fails, and so
	 * does any space, including a leading or trailing one.
	 */
	private static final Pattern VALID_NAME = Pattern.compile("[A-Za-z0-9_.\\-]+");

	/**
	 * Orders by description case-insensitively. For non-Descriptor items descriptionOf falls back
	 * to the name, so mixed arrays still compare.
	 */
	private static final Comparator<Object> BY_DESCRIPTION = new Comparator<Object>() {
		public int compare(Object a, Object b) {
			return String.valueOf(descriptionOf(a)).compareToIgnoreCase(String.valueOf(descriptionOf(b)));
		}
	};

	/**
	 * Guava's causal chain starts with t itself, so t is returned when it is already a
	 * DataException. Otherwise the first DataException wrapped anywhere below it is returned, for
	 * example one nested inside a RemoteException. Null input or no match gives null.
	 */
	public static DataException extractDataException(Throwable t) {
		if (t == null) {
			return null;
		}
		for (Throwable cause : Throwables.getCausalChain(t)) {
			if (cause instanceof DataException) {
				return (DataException) cause;
			}
		}
		return null;
	}

	/**
	 * The exception message is used as a resource key, with the message text itself as the
	 * fallback, so plain-text messages still display. A null message shows the translated
	 * "unknown". The ex parameter must not be null.
	 */
	public static String getExceptionMessage(DataException ex) {
		String message = ex.getMessage();
		if (message == null) {
			return ResourceManager.getString("unknown");
		}
		return ResourceManager.getString(message, message);
	}

	/**
	 * BeanUtils maps the type code to a tag, and that tag is then looked up as a resource key,
	 * falling back to the raw tag when no translation exists.
	 */
	public static String typeToString(short type) {
		String tag = BeanUtils.typeToString(type);
		return ResourceManager.getString(tag, tag);
	}

	/**
	 * Builds the key by prefixing the command, so "start" becomes "command.start".
	 * getCommandString falls back to the raw command when that key has no translation.
	 */
	public static String getCommandStringKey(String command) {
		return "command." + command;
	}

	public static String getCommandString(String command) {
		return ResourceManager.getString(getCommandStringKey(command), command);
	}

	/**
	 * Builds the key the same way with the "status." prefix; getStatusString falls back to the raw
	 * status text.
	 */
	public static String getStatusStringKey(String status) {
		return "status." + status;
	}

	public static String getStatusString(String status) {
		return ResourceManager.getString(getStatusStringKey(status), status);
	}

	/**
	 * A null text counts as not found. Otherwise the result depends on ResourceManager.isMissing
	 * for the given text.
	 */
	public static boolean isTranslationFound(String text) {
		return text != null && !ResourceManager.isMissing(text);
	}

	/**
	 * Formats an unrecognised code, for example 7 becomes the translated "unknown" followed by "
	 * (7)".
	 */
	public static String unknown(int value) {
		return ResourceManager.getString("unknown") + " (" + value + ")";
	}

	/**
	 * The customer name is compared case-insensitively against a fixed string. Calling
	 * equalsIgnoreCase on the literal means a null customer gives false rather than an exception.
	 * Plant settings are loaded again on every call.
	 */
	public static boolean isEniInOut() {
		return "ENI_INOUT".equalsIgnoreCase(getPlantSettings().getCustomer());
	}

	/**
	 * Checks a second fixed customer string only when the first check fails, so plant settings can
	 * be loaded twice per call.
	 */
	public static boolean isEniInOutOrSaipem() {
		return isEniInOut() || "SAIPEM".equalsIgnoreCase(getPlantSettings().getCustomer());
	}

	/**
	 * A null server result and a RemoteException both become Collections.emptyList(), which is
	 * immutable, so callers must copy it before adding entries.
	 */
	public static Collection readDescriptors(short type) {
		try {
			Collection descriptors = ServiceManager.instance().readDescriptor(type);
			return descriptors != null ? descriptors : Collections.emptyList();
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return Collections.emptyList();
		}
	}

	/**
	 * Same null and failure handling as the single-type overload, for several type codes read in
	 * one remote call.
	 */
	public static Collection readDescriptors(short[] types) {
		try {
			Collection descriptors = ServiceManager.instance().readDescriptor(types);
			return descriptors != null ? descriptors : Collections.emptyList();
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return Collections.emptyList();
		}
	}

	/**
	 * Linear scan that returns the first Identifiable whose id matches. Elements that are not
	 * Identifiable are skipped, and a null collection gives null.
	 */
	public static Identifiable find(Collection items, int id) {
		if (items == null) {
			return null;
		}
		for (Object item : items) {
			if (item instanceof Identifiable && ((Identifiable) item).getId() == id) {
				return (Identifiable) item;
			}
		}
		return null;
	}

	/**
	 * A null id returns null instead of failing while unboxing.
	 */
	public static Identifiable find(Collection items, Integer id) {
		return id == null ? null : find(items, id.intValue());
	}

	/**
	 * Keeps the input order, for example {a, b, c} with only b viewable gives {b}. The list is
	 * copied into a new primitive array because a short[] cannot grow as matches are found.
	 */
	public static short[] filterByViewRight(short[] types) {
		List<Short> allowed = new ArrayList<Short>();
		for (short type : types) {
			if (VisibilityUtils.hasViewRight(type)) {
				allowed.add(type);
			}
		}
		short[] result = new short[allowed.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = allowed.get(i);
		}
		return result;
	}

	/**
	 * Each item's id is the type code and its label is the translated type name from typeToString.
	 */
	public static IdItem[] getItems(short[] types) {
		IdItem[] items = new IdItem[types.length];
		for (int i = 0; i < types.length; i++) {
			items[i] = new IdItem(types[i], typeToString(types[i]));
		}
		return items;
	}

	/**
	 * Returns a new array one slot longer, with first at index 0 and the input shifted right, so
	 * [x, y] becomes [first, x, y]. The input array is left unchanged.
	 */
	public static IdItem[] addFirstOption(IdItem[] items, IdItem first) {
		IdItem[] result = new IdItem[items.length + 1];
		result[0] = first;
		System.arraycopy(items, 0, result, 1, items.length);
		return result;
	}

	/**
	 * The "all", "any" and "none" items all use id 0, so selecting id 0 picks whichever of them
	 * the combo contains.
	 */
	public static IdItem getAllDummyItem() {
		return new IdItem(DUMMY_ID, ResourceManager.getString("all"));
	}

	public static IdItem getAnyDummyItem() {
		return new IdItem(DUMMY_ID, ResourceManager.getString("any"));
	}

	public static IdItem getNoneDummyItem() {
		return new IdItem(DUMMY_ID, ResourceManager.getString("none"));
	}

	/**
	 * Dummy descriptors have an empty description, so getTooltip falls back to their name.
	 */
	public static BaseDescriptor getAnyDummyDescriptor() {
		return getDummyDescriptor(ResourceManager.getString("any"), "");
	}

	public static BaseDescriptor getNoneDummyDescriptor() {
		return getDummyDescriptor(ResourceManager.getString("none"), "");
	}

	public static BaseDescriptor getUnknownDummyDescriptor() {
		return getDummyDescriptor(ResourceManager.getString("unknown"), "");
	}

	/**
	 * Id 0 and type 0 mark the descriptor as a placeholder, and getValidDescriptor treats id 0 as
	 * "no object".
	 */
	public static BaseDescriptor getDummyDescriptor(String name, String description) {
		BaseDescriptor descriptor = new BaseDescriptor(DUMMY_ID, (short) 0);
		descriptor.setName(name);
		descriptor.setDescription(description);
		return descriptor;
	}

	/**
	 * A null descriptor gives an empty string, so labels never show "null".
	 */
	public static String getName(Descriptor descriptor) {
		return descriptor == null ? "" : nameOf(descriptor);
	}

	/**
	 * Uses the description when it has at least one character, otherwise the name. A
	 * whitespace-only description is still returned, and a null descriptor gives null, meaning no
	 * tooltip.
	 */
	public static String getTooltip(Descriptor descriptor) {
		if (descriptor == null) {
			return null;
		}
		String description = descriptionOf(descriptor);
		return description == null || description.length() == 0 ? getName(descriptor) : description;
	}

	/**
	 * A null collection gives an empty array. Every element must be a BaseDescriptor, because the
	 * typed toArray throws ArrayStoreException for any other element type.
	 */
	public static BaseDescriptor[] toArray(Collection items) {
		return items == null ? new BaseDescriptor[0] : (BaseDescriptor[]) items.toArray(new BaseDescriptor[items.size()]);
	}

	/**
	 * Sorts by name case-insensitively. Arrays.sort on objects is stable, so entries with equal
	 * names keep their collection order.
	 */
	public static BaseDescriptor[] toSortedArray(Collection items) {
		BaseDescriptor[] array = toArray(items);
		java.util.Arrays.sort(array, BY_NAME);
		return array;
	}

	/**
	 * Sorts by description, using the name for entries that are not Descriptors.
	 */
	public static BaseDescriptor[] toSortedArrayWithDesc(Collection items) {
		BaseDescriptor[] array = toArray(items);
		java.util.Arrays.sort(array, BY_DESCRIPTION);
		return array;
	}

	/**
	 * The placeholder is added after sorting, so it always stays at index 0 whatever its
	 * translated text is.
	 */
	public static BaseDescriptor[] toArrayWithNone(Collection items) {
		return withFirst(getNoneDummyDescriptor(), toSortedArray(items));
	}

	public static BaseDescriptor[] toArrayNoneWithDesc(Collection items) {
		return withFirst(getNoneDummyDescriptor(), toSortedArrayWithDesc(items));
	}

	public static BaseDescriptor[] toArrayWithAny(Collection items) {
		return withFirst(getAnyDummyDescriptor(), toSortedArray(items));
	}

	public static BaseDescriptor[] toArrayAnyWithDesc(Collection items) {
		return withFirst(getAnyDummyDescriptor(), toSortedArrayWithDesc(items));
	}

	/**
	 * Prepends one descriptor to a copy of the array, in the same way addFirstOption does for
	 * IdItem arrays.
	 */
	private static BaseDescriptor[] withFirst(BaseDescriptor first, BaseDescriptor[] items) {
		BaseDescriptor[] result = new BaseDescriptor[items.length + 1];
		result[0] = first;
		System.arraycopy(items, 0, result, 1, items.length);
		return result;
	}

	/**
	 * Returns the first combo entry whose id matches, or null when none does.
	 */
	public static Object findId(JComboBox combo, int id) {
		int index = findIdIndex(combo, id);
		return index < 0 ? null : combo.getItemAt(index);
	}

	public static Object findId(JComboBox combo, Integer id) {
		return id == null ? null : findId(combo, id.intValue());
	}

	/**
	 * Ids come from idOf, so entries without an id report Integer.MIN_VALUE and never match an
	 * ordinary id. The first matching index wins, and -1 means no match.
	 */
	public static int findIdIndex(JComboBox combo, int id) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			Object item = combo.getItemAt(i);
			if (item != null && idOf(item) == id) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * When the id is missing and selectFirst is set on a non-empty combo, Math.max(-1, 0) selects
	 * index 0. For example, id 5 absent from three items selects the first item and still returns
	 * false. The return value reports only a real match, and without selectFirst the current
	 * selection is left unchanged.
	 */
	public static boolean selectId(JComboBox combo, int id, boolean selectFirst) {
		int index = findIdIndex(combo, id);
		if (index >= 0 || (selectFirst && combo.getItemCount() > 0)) {
			combo.setSelectedIndex(Math.max(index, 0));
		}
		return index >= 0;
	}

	/**
	 * A null id is treated as the placeholder id 0.
	 */
	public static boolean selectId(JComboBox combo, Integer id, boolean selectFirst) {
		return selectId(combo, id == null ? DUMMY_ID : id.intValue(), selectFirst);
	}

	/**
	 * Always falls back to the first entry when the id is not present.
	 */
	public static void selectBeanId(JComboBox combo, int id) {
		selectId(combo, id, true);
	}

	/**
	 * Compares with equals, and a null value matches a null entry. Only the first match is
	 * selected, and the selection is left unchanged when nothing matches.
	 */
	public static boolean selectValue(JComboBox combo, Object value) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			Object item = combo.getItemAt(i);
			if (item == null ? value == null : item.equals(value)) {
				combo.setSelectedIndex(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * The cast to Object routes the call to the generic overload. Without it, overload resolution
	 * would pick this method again and recurse endlessly.
	 */
	public static boolean selectValue(JComboBox combo, Locale value) {
		return selectValue(combo, (Object) value);
	}

	/**
	 * Casts to Object for the same reason as the Locale overload.
	 */
	public static boolean selectValue(JComboBox combo, String value) {
		return selectValue(combo, (Object) value);
	}

	/**
	 * The exception message is used as a resource key and formatted with the exception's
	 * arguments. A null or empty property name leaves the text unprefixed; otherwise the result
	 * looks like "Port: <message>".
	 */
	public static String getFormExceptionMessage(FormException ex, String propertyName) {
		String message = ResourceManager.getString(ex.getMessage(), ex.getArgs());
		return propertyName == null || propertyName.length() == 0 ? message : propertyName + ": " + message;
	}

	/**
	 * Matching uses the trimmed text, but the exception carries the address as given. A null
	 * address fails with a null argument.
	 */
	public static void checkIpAddress(String address) throws FormException {
		if (address == null || !IP_ADDRESS.matcher(address.trim()).matches()) {
			throw new FormException("FormException.invalidAddress", new Object[] { address });
		}
	}

	/**
	 * Accepts the value if it matches either the IP pattern or the MAC pattern after trimming.
	 */
	public static void checkIpMacAddress(String address) throws FormException {
		if (address == null || !(IP_ADDRESS.matcher(address.trim()).matches() || MAC_ADDRESS.matcher(address.trim()).matches())) {
			throw new FormException("FormException.invalidAddress", new Object[] { address });
		}
	}

	/**
	 * The name is not trimmed, so any surrounding space fails. The method returns true or throws,
	 * and never returns false.
	 */
	public static boolean checkNameValidity(String name) throws FormException {
		if (name == null || !VALID_NAME.matcher(name).matches()) {
			throw new FormException("FormException.invalidName", new Object[] { name });
		}
		return true;
	}

	/**
	 * A null value counts as length 0, so min 0 accepts null. Both bounds are inclusive, for
	 * example "abc" with min 4 throws. The caller supplies the message key, which is formatted
	 * with min and max rather than with the value.
	 */
	public static void checkStringLength(String value, int min, int max, String key) throws FormException {
		int length = value == null ? 0 : value.length();
		if (length < min || length > max) {
			throw new FormException(key, new Object[] { Integer.valueOf(min), Integer.valueOf(max) });
		}
	}

	/**
	 * Both bounds are inclusive, so 10 passes for 1..10 and 11 throws. The message receives the
	 * property name and both bounds.
	 */
	public static void checkValidRange(String propertyName, int value, int min, int max) throws FormException {
		if (value < min || value > max) {
			throw new FormException("FormException.invalidRange", new Object[] { propertyName, Integer.valueOf(min), Integer.valueOf(max) });
		}
	}

	/**
	 * Creates an empty label used as a spacer. Setting both the preferred and the minimum size
	 * keeps the gap even when a layout falls back to minimum sizes.
	 */
	public static JLabel getEmptyLabel(int width, int height) {
		JLabel label = new JLabel();
		Dimension size = new Dimension(width, height);
		label.setPreferredSize(size);
		label.setMinimumSize(size);
		return label;
	}

	public static void emptiesModel(DefaultComboBoxModel model) {
		model.removeAllElements();
	}

	/**
	 * Items are appended in array order after an optional clear. The array must not be null.
	 */
	public static void addAll(DefaultComboBoxModel model, Object[] items, boolean clear) {
		if (clear) {
			model.removeAllElements();
		}
		for (Object item : items) {
			model.addElement(item);
		}
	}

	/**
	 * Skips null entries and returns the first item with the id. A null array or no match gives
	 * null.
	 */
	public static IdItem findItem(IdItem[] items, int id) {
		if (items != null) {
			for (IdItem item : items) {
				if (item != null && item.getId() == id) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * StringItem entries are compared by their getItem value and other entries by their string
	 * form, using exact, case-sensitive equals. A null value never matches.
	 */
	public static boolean selectStringItem(JComboBox combo, String value) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			Object item = combo.getItemAt(i);
			if (item != null && String.valueOf(item instanceof StringItem ? ((StringItem) item).getItem() : item).equals(value)) {
				combo.setSelectedIndex(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * Entries are keyed by idOf, so a later descriptor with the same id replaces an earlier one.
	 * Objects without an id all land under Integer.MIN_VALUE.
	 */
	public static void putAll(Collection descriptors, Map map) {
		if (descriptors == null) {
			return;
		}
		for (Object descriptor : descriptors) {
			map.put(Integer.valueOf(idOf(descriptor)), descriptor);
		}
	}

	/**
	 * The children are copied into a list first because removeAllChildren empties the node, and
	 * they are then re-added in sorted order. Comparison uses the user objects, not the nodes. The
	 * original comparator, possibly null, is passed down, so each level falls back to the same
	 * default. Every child must be a DefaultMutableTreeNode. These node calls fire no TreeModel
	 * event.
	 */
	public static void sortChildren(DefaultMutableTreeNode node, Comparator comparator, boolean recursive) {
		final Comparator order = comparator != null ? comparator : BY_NAME_OR_STRING;
		List<DefaultMutableTreeNode> children = new ArrayList<DefaultMutableTreeNode>();
		for (int i = 0; i < node.getChildCount(); i++) {
			children.add((DefaultMutableTreeNode) node.getChildAt(i));
		}
		Collections.sort(children, new Comparator<DefaultMutableTreeNode>() {
			public int compare(DefaultMutableTreeNode a, DefaultMutableTreeNode b) {
				return order.compare(a.getUserObject(), b.getUserObject());
			}
		});
		node.removeAllChildren();
		for (DefaultMutableTreeNode child : children) {
			node.add(child);
			if (recursive) {
				sortChildren(child, comparator, true);
			}
		}
	}

	/**
	 * Builds the path from the root down to the node, which expandPath needs to locate it.
	 */
	public static void expandNode(JTree tree, DefaultMutableTreeNode node) {
		tree.expandPath(new TreePath(node.getPath()));
	}

	public static void collapseNode(JTree tree, DefaultMutableTreeNode node) {
		tree.collapsePath(new TreePath(node.getPath()));
	}

	/**
	 * Expands the node before descending, so every non-leaf node below it ends up expanded. Leaves
	 * are skipped because they cannot expand.
	 */
	public static void expandLevel(JTree tree, DefaultMutableTreeNode node) {
		expandNode(tree, node);
		for (int i = 0; i < node.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
			if (!child.isLeaf()) {
				expandLevel(tree, child);
			}
		}
	}

	/**
	 * Collapses the deepest branches first and the node itself last, so reopening the node later
	 * does not restore expanded descendants.
	 */
	public static void collapseLevel(JTree tree, DefaultMutableTreeNode node) {
		for (int i = 0; i < node.getChildCount(); i++) {
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
			if (!child.isLeaf()) {
				collapseLevel(tree, child);
			}
		}
		collapseNode(tree, node);
	}

	/**
	 * Walks only visible rows, so nodes under collapsed parents are never returned. With expanded
	 * true only expanded rows are kept; with false every visible row is returned. A tree without a
	 * root gives an empty list.
	 */
	public static List getPaths(JTree tree, boolean expanded) {
		List<TreePath> paths = new ArrayList<TreePath>();
		Object root = tree.getModel().getRoot();
		if (root == null) {
			return paths;
		}
		for (int row = 0; row < tree.getRowCount(); row++) {
			TreePath path = tree.getPathForRow(row);
			if (!expanded || tree.isExpanded(path)) {
				paths.add(path);
			}
		}
		return paths;
	}

	/**
	 * Removes all child components from the container; a null container is ignored.
	 */
	public static void destroy(Container container) {
		if (container != null) {
			container.removeAll();
		}
	}

	/**
	 * Clears child components and swaps in an empty DefaultTableModel, so the table no longer
	 * holds the previous rows.
	 */
	public static void dispose(JTable table) {
		if (table != null) {
			table.removeAll();
			table.setModel(new DefaultTableModel());
		}
	}

	/**
	 * setUndecorated must run before the frame is displayable, otherwise Swing throws
	 * IllegalComponentStateException. The root pane then paints the look-and-feel frame
	 * decoration, and the background is taken from "Panel.background".
	 */
	public static void setBackgroundAndUndecorated(JFrame frame) {
		frame.setUndecorated(true);
		frame.getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
		frame.getContentPane().setBackground(UIManager.getColor("Panel.background"));
	}

	/**
	 * Id 0 returns null without contacting the server. A RemoteException is logged and gives null;
	 * otherwise the server's result is returned as it is.
	 */
	public static BaseDescriptor getValidDescriptor(short type, int id) {
		if (id == 0) {
			return null;
		}
		try {
			return ServiceManager.instance().getDescriptor(type, id);
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return null;
		}
	}

	/**
	 * A null id returns null instead of failing while unboxing.
	 */
	public static BaseDescriptor getValidDescriptor(short type, Integer id) {
		return id == null ? null : getValidDescriptor(type, id.intValue());
	}

	/**
	 * The cast to T is unchecked, so a wrong T shows up as a ClassCastException where the caller
	 * assigns the result. Id 0 returns null without a remote call.
	 */
	public static <T extends ExtCoreBean> T getValidBean(int id, short type) {
		if (id == 0) {
			return null;
		}
		try {
			return (T) ServiceManager.instance().readBean(id, type);
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return null;
		}
	}

	/**
	 * Tries the types in array order and returns the first bean found. Each attempt is a separate
	 * remote read.
	 */
	public static <T extends ExtCoreBean> T getValidBean(int id, short[] types) {
		for (short type : types) {
			T bean = getValidBean(id, type);
			if (bean != null) {
				return bean;
			}
		}
		return null;
	}

	public static IdItem[] getUserTypes(short[] types) {
		return getItems(types);
	}

	public static IdItem[] getUserTypes() {
		return getItems(BeanUtils.getHumanUserTypes());
	}

	/**
	 * Like toArrayWithNone, but the first entry carries a translated "not assigned" label. The
	 * following variants differ only in that label's key.
	 */
	public static BaseDescriptor[] toArrayWithNotAssigned(Collection items) {
		return withFirst(getDummyDescriptor(ResourceManager.getString("notAssigned"), ""), toSortedArray(items));
	}

	public static BaseDescriptor[] toArrayWithAnyForStation(Collection items) {
		return withFirst(getDummyDescriptor(ResourceManager.getString("anyStation"), ""), toSortedArray(items));
	}

	public static BaseDescriptor[] toArrayWithUseDefaultWebStation(Collection items) {
		return withFirst(getDummyDescriptor(ResourceManager.getString("useDefaultWebStation"), ""), toSortedArray(items));
	}

	public static BaseDescriptor[] toArrayWithUseSystemUserAsOperator(Collection items) {
		return withFirst(getDummyDescriptor(ResourceManager.getString("useSystemUserAsOperator"), ""), toSortedArray(items));
	}

	public static BaseDescriptor[] toArrayWithXpointCaller(Collection items) {
		return withFirst(getDummyDescriptor(ResourceManager.getString("xpointCaller"), ""), toSortedArray(items));
	}

	/**
	 * Matches the exact, case-sensitive name from nameOf, so a null name never matches. When
	 * nothing matches and selectFirst is set, index 0 is selected and false is still returned.
	 */
	public static boolean selectName(JComboBox combo, String name, boolean selectFirst) {
		for (int i = 0; i < combo.getItemCount(); i++) {
			Object item = combo.getItemAt(i);
			if (item != null && name != null && name.equals(nameOf(item))) {
				combo.setSelectedIndex(i);
				return true;
			}
		}
		if (selectFirst && combo.getItemCount() > 0) {
			combo.setSelectedIndex(0);
		}
		return false;
	}

	/**
	 * Null key data counts as disabled.
	 */
	public static boolean isAccessModuleEnabled(KeyData keyData) {
		return keyData != null && keyData.isAccessModuleEnabled();
	}

	/**
	 * Fetches the key data remotely on every call.
	 */
	public static boolean isAccessModuleEnabled() {
		return isAccessModuleEnabled(getKeyData());
	}

	public static boolean isXAM(KeyData keyData) {
		return keyData != null && keyData.isXam();
	}

	public static boolean isXAM() {
		return isXAM(getKeyData());
	}

	/**
	 * Fetches the key data on each call and treats null as false.
	 */
	public static boolean isMiniXAtlas() {
		KeyData keyData = getKeyData();
		return keyData != null && keyData.isMiniXatlas();
	}

	public static boolean isSnmpEnabled() {
		KeyData keyData = getKeyData();
		return keyData != null && keyData.isSnmpEnabled();
	}

	/**
	 * A RemoteException is logged and gives null, which the feature checks above read as disabled.
	 */
	public static KeyData getKeyData() {
		try {
			return ServiceManager.instance().getKey();
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return null;
		}
	}

	/**
	 * A new PlantSettings instance is passed to loadSettings with the settings name, and the
	 * result is cast back to PlantSettings.
	 */
	public static PlantSettings getPlantSettings() {
		PlantSettings settings = new PlantSettings();
		return (PlantSettings) ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, settings);
	}

	public static IdItem[] getCardTypeItems() {
		return getCardTypeItems(false);
	}

	/**
	 * Walks the parallel arrays together by index. With excludeDisposable set, the code 11 entry
	 * is skipped, giving 8 items instead of 9.
	 */
	public static IdItem[] getCardTypeItems(boolean excludeDisposable) {
		List<IdItem> items = new ArrayList<IdItem>();
		for (int i = 0; i < CARD_TYPES.length; i++) {
			if (excludeDisposable && CARD_TYPES[i] == CARD_TYPE_DISPOSABLE) {
				continue;
			}
			items.add(IdItem.newItem(CARD_TYPES[i], CARD_TYPE_KEYS[i]));
		}
		return items.toArray(new IdItem[items.size()]);
	}

	/**
	 * Settings are loaded on each call. The int is narrowed to a byte, so values above 127 wrap,
	 * for example 300 becomes 44.
	 */
	public static boolean isAutoCardCreationPolicyEnabled(int cardType) {
		AutomaticCodesSettings settings = (AutomaticCodesSettings) ServiceManager.instance().loadSettings(AutomaticCodesSettings.CFG_SETTINGS_NAME, new AutomaticCodesSettings());
		return AutomaticCodesSettings.isAutoCardCodeEnabled(settings, (byte) cardType);
	}

	/**
	 * Widening to int and narrowing back inside the int overload leaves the byte value unchanged.
	 */
	public static boolean isAutoCardCreationPolicyEnabled(byte cardType) {
		return isAutoCardCreationPolicyEnabled((int) cardType);
	}

	/**
	 * Loads the automatic-code settings on each call and asks them about the given user type.
	 */
	public static boolean isAutoIdentifierCreationPolicyEnabled(short userType) {
		AutomaticCodesSettings settings = (AutomaticCodesSettings) ServiceManager.instance().loadSettings(AutomaticCodesSettings.CFG_SETTINGS_NAME, new AutomaticCodesSettings());
		return AutomaticCodesSettings.isAutoIdentifierEnabled(settings, userType);
	}

	/**
	 * Ids and keys are paired by position in newItems, so both arrays must have the same length.
	 */
	public static IdItem[] getOperationTypeItems() {
		return newItems(new int[] { 0, 1, 2, 3, 4, 5 }, new String[] {
			"LogEvent.operation.insert",
			"LogEvent.operation.update",
			"LogEvent.operation.delete",
			"LogEvent.operation.command",
			"LogEvent.operation.login",
			"LogEvent.operation.logout" });
	}

	/**
	 * The codes are not contiguous, so each key belongs to the id at the same position, for
	 * example the first key goes with 2.
	 */
	public static IdItem[] getAlarmCodeItems() {
		return newItems(new int[] { 2, 10, 11, 19, 27, 36, 50, 52, 55, 71, 80, 88, 89, 90, 94, 299, 300, 363 }, new String[] {
			"Alarms.ACCESS_GRANTED",
			"Alarms.CARD_DISABLED",
			"Alarms.CARD_EXPIRED",
			"Alarms.TRANSIT_ANOMALY",
			"Alarms.MAX_USERS_PRESENT",
			"Alarms.SECOND_CARD_ERROR",
			"Alarms.TRANSIT_NOT_HAPPENED",
			"Alarms.WRONG_AUTHORIZATION",
			"Alarms.WRONG_PLANTS_CARD",
			"Alarms.USER_DISABLED",
			"Alarms.USER_IS_NOT_IN_DB",
			"Alarms.APB_START_CONTROL_FAILED",
			"Alarms.APB_ARRIVAL_CONTROL_FAILED",
			"Alarms.APB_LUNCH_CONTROL_FAILED",
			"Alarms.CARDCODE_IS_NOT_IN_DB",
			"Alarms.KWE_KEY_RETURN",
			"Alarms.KWE_KEY_REMOVE",
			"Alarms.HUMAN_TRANSACTION" });
	}

	public static IdItem[] getTransactionTypeItems() {
		return newItems(new int[] { 0, 1, 2, 3, 4, 5, 6, 7 }, new String[] {
			"Transaction.type.accessControl",
			"Transaction.type.timeAndAttendance",
			"Transaction.type.canteen",
			"Transaction.type.custom1",
			"Transaction.type.custom2",
			"Transaction.type.custom3",
			"Transaction.type.custom4",
			"Transaction.type.custom5" });
	}

	public static IdItem[] getTransactionPerformedItems() {
		return newItems(new int[] { 0, 1, 2 }, new String[] {
			"any",
			"Transaction.performed",
			"Transaction.notPerformed" });
	}

	/**
	 * Here "any" uses id -1, while the performed and card-defined lists use 0 for "any".
	 */
	public static IdItem[] getTransactionDirectionItems() {
		return newItems(new int[] { -1, 0, 1 }, new String[] {
			"any",
			"Transaction.entryValue",
			"Transaction.exitValue" });
	}

	public static IdItem[] getCardDefinedItems() {
		return newItems(new int[] { 0, 1, 2 }, new String[] {
			"any",
			"Transaction.cardDefined",
			"Transaction.cardNotDefined" });
	}

	public static IdItem[] getSystemEventTypeItems() {
		return newItems(new int[] { 0, 1, 2, 3, 4, 5 }, new String[] {
			"SystemEvent.type.serverStarted",
			"SystemEvent.type.serverStopped",
			"SystemEvent.type.deviceOnline",
			"SystemEvent.type.deviceOffline",
			"SystemEvent.type.databaseError",
			"SystemEvent.type.licenceWarning" });
	}

	/**
	 * Follows the enum's declaration order. Each id comes from getId and each key is
	 * "ReservationStatus." plus the constant name.
	 */
	public static IdItem[] getReservationStatusItems() {
		ReservationStatus.Status[] values = ReservationStatus.Status.values();
		IdItem[] items = new IdItem[values.length];
		for (int i = 0; i < values.length; i++) {
			items[i] = IdItem.newItem(values[i].getId(), "ReservationStatus." + values[i].name());
		}
		return items;
	}

	public static IdItem[] getEventPriorityItems() {
		return newItems(new int[] { 0, 1, 2, 3 }, new String[] {
			"Event.priority.low",
			"Event.priority.normal",
			"Event.priority.high",
			"Event.priority.urgent" });
	}

	public static IdItem[] getOperatorJournalSubjects() {
		return newItems(new int[] { 0, 1, 2 }, new String[] {
			"OperatorJournal.subject.information",
			"OperatorJournal.subject.acknowledgementRequest",
			"OperatorJournal.subject.shiftHandover" });
	}

	/**
	 * Looks the code up in the subject list, and an unknown code is shown as its decimal text, for
	 * example 7 gives "7".
	 */
	public static String getOperatorJournalSubjectString(int subjectCode) {
		IdItem item = findItem(getOperatorJournalSubjects(), subjectCode);
		return item == null ? String.valueOf(subjectCode) : item.getName();
	}

	/**
	 * The ids are character codes widened to int: 'N' is 78, 'P' is 80 and 'A' is 65.
	 */
	public static IdItem[] getOperatorJournalAckItems() {
		return newItems(new int[] { 'N', 'P', 'A' }, new String[] {
			"OperatorJournal.acknowledgement.none",
			"OperatorJournal.acknowledgement.pending",
			"OperatorJournal.acknowledgement.acknowledged" });
	}

	/**
	 * Delegates to OperatorJournalUtils rather than reading the item list above.
	 */
	public static String getOperatorJournalAckString(char acknowledgement) {
		return OperatorJournalUtils.getAckLabel(acknowledgement);
	}

	public static IdItem[] getCardFormatTypeItems() {
		return newItems(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 }, new String[] {
			"CardFormat.technologyType.magnetic",
			"CardFormat.technologyType.proximity",
			"CardFormat.technologyType.mifare",
			"CardFormat.technologyType.barcode",
			"CardFormat.technologyType.wiegand",
			"CardFormat.technologyType.trax",
			"CardFormat.technologyType.fingerprint",
			"CardFormat.technologyType.iclass",
			"CardFormat.technologyType.legic",
			"CardFormat.technologyType.keypad",
			"CardFormat.technologyType.desfire",
			"CardFormat.technologyType.em",
			"CardFormat.technologyType.hidProx",
			"CardFormat.technologyType.uhf",
			"CardFormat.technologyType.plate" });
	}

	public static IdItem[] getVehicleTypologyItems() {
		return newItems(new int[] { 0, 1, 2, 3, 4, 5 }, new String[] {
			"Vehicle.typology.car",
			"Vehicle.typology.motorbike",
			"Vehicle.typology.van",
			"Vehicle.typology.truck",
			"Vehicle.typology.bus",
			"Vehicle.typology.other" });
	}

	/**
	 * Codes outside 0-5 fall through to unknown, for example 9 gives the translated "unknown"
	 * followed by " (9)".
	 */
	public static String getVehicleFuelString(byte fuel) {
		switch (fuel) {
		case 0:
			return ResourceManager.getString("Vehicle.fuel.petrol");
		case 1:
			return ResourceManager.getString("Vehicle.fuel.diesel");
		case 2:
			return ResourceManager.getString("Vehicle.fuel.lpg");
		case 3:
			return ResourceManager.getString("Vehicle.fuel.methane");
		case 4:
			return ResourceManager.getString("Vehicle.fuel.electric");
		case 5:
			return ResourceManager.getString("Vehicle.fuel.hybrid");
		default:
			return unknown(fuel);
		}
	}

	public static IdItem[] getKwKeyAccessItems() {
		return newItems(new int[] { 0, 1, 2 }, new String[] {
			"KeywatcherKey.access.free",
			"KeywatcherKey.access.authorized",
			"KeywatcherKey.access.denied" });
	}

	public static IdItem[] getKwKeySecureReturn() {
		return newItems(new int[] { 0, 1 }, new String[] {
			"KeywatcherKey.secureReturn.Dis",
			"KeywatcherKey.secureReturn.Enabled" });
	}

	/**
	 * Ids and labels run from 1 to KW_MAX_MULTI_KEYS, and there is no entry for 0.
	 */
	public static IdItem[] getKwUserMultiKeyItems() {
		IdItem[] items = new IdItem[KW_MAX_MULTI_KEYS];
		for (int i = 0; i < items.length; i++) {
			items[i] = new IdItem(i + 1, String.valueOf(i + 1));
		}
		return items;
	}

	/**
	 * When x1x2 is true, id 5 is appended after the four base entries.
	 */
	public static IdItem[] getEnquiryItems(boolean x1x2) {
		IdItem[] items = newItems(new int[] { 1, 2, 3, 4 }, new String[] {
			"Enquiry.lastTransactions",
			"Enquiry.presenceStatus",
			"Enquiry.workedHours",
			"Enquiry.holidayBalance" });
		return x1x2 ? addLastOption(items, IdItem.newItem(5, "Enquiry.messages")) : items;
	}

	/**
	 * A null or whitespace-only description gives just the name, and a null name becomes "". For
	 * example ("Gate", "North") gives "Gate (North)". The description is not trimmed in the
	 * output.
	 */
	public static String getTag(String name, String description) {
		if (description == null || description.trim().length() == 0) {
			return name == null ? "" : name;
		}
		return (name == null ? "" : name) + " (" + description + ")";
	}

	/**
	 * Prefixes the translated type, giving "<type>: Gate (North)".
	 */
	public static String getTag(short type, String name, String description) {
		return typeToString(type) + ": " + getTag(name, description);
	}

	/**
	 * Builds "Last First [Id]". The space before the first name is added only when a last name
	 * came first. With no names but an identifier, the result starts with a space, as in " [7]". A
	 * null user gives "".
	 */
	public static String userToString(SystemUserBean user) {
		if (user == null) {
			return "";
		}
		StringBuilder text = new StringBuilder();
		if (user.getLastname() != null) {
			text.append(user.getLastname());
		}
		if (user.getFirstname() != null && user.getFirstname().length() > 0) {
			text.append(text.length() > 0 ? " " : "").append(user.getFirstname());
		}
		if (user.getIdentifier() != null && user.getIdentifier().length() > 0) {
			text.append(" [").append(user.getIdentifier()).append("]");
		}
		return text.toString();
	}

	/**
	 * Never returns null. When the lookup fails, and also for id 0, it returns a placeholder with
	 * the requested id and type and a translated "unknown" name.
	 */
	public static BaseDescriptor getDefinedDescriptor(short type, int id) {
		BaseDescriptor descriptor = getValidDescriptor(type, id);
		if (descriptor == null) {
			descriptor = new BaseDescriptor(id, type);
			descriptor.setName(ResourceManager.getString("unknown"));
			descriptor.setDescription("");
		}
		return descriptor;
	}

	/**
	 * Starts from the node's parent, not the node itself, skips folders, and returns the id of the
	 * nearest ancestor of the given type. No match or a null node gives -1.
	 */
	public static int getParentOfType(AxsTreeNode node, short type) {
		for (AxsTreeNode parent = node != null ? node.getParentNode() : null; parent != null; parent = parent.getParentNode()) {
			if (!parent.isFolder() && parent.getType() == type) {
				return parent.getId();
			}
		}
		return -1;
	}

	/**
	 * The search is breadth-first and includes the root, so the match closest to the root is
	 * returned. Folder nodes are never returned.
	 */
	public static AxsTreeNode searchNode(AxsTreeNode root, short type, int id) {
		if (root == null) {
			return null;
		}
		Enumeration nodes = root.breadthFirstEnumeration();
		while (nodes.hasMoreElements()) {
			Object node = nodes.nextElement();
			if (node instanceof AxsTreeNode && !((AxsTreeNode) node).isFolder()
					&& ((AxsTreeNode) node).getType() == type && ((AxsTreeNode) node).getId() == id) {
				return (AxsTreeNode) node;
			}
		}
		return null;
	}

	public static boolean isMultigateLikeXioDevice(short type) {
		for (short multigate : MULTIGATE_TYPES) {
			if (multigate == type) {
				return true;
			}
		}
		return false;
	}

	public static boolean isTerminalWithSecurityAlarmGate(short type) {
		return BeanUtils.isSecurityDevice(type);
	}

	/**
	 * Collections2.filter returns a live view, so it is copied into a new ArrayList to give
	 * callers an independent, mutable list. A null input also gives a new empty list.
	 */
	public static Collection filterControllableDisused(Collection descriptors) {
		if (descriptors == null) {
			return new ArrayList();
		}
		return new ArrayList(Collections2.filter(descriptors, new NotDisusedPredicate()));
	}

	/**
	 * Keeps collection order and takes each id and name through idOf and nameOf.
	 */
	public static IdItem[] descriptorToIdItem(Collection descriptors) {
		List<IdItem> items = new ArrayList<IdItem>();
		if (descriptors != null) {
			for (Object descriptor : descriptors) {
				items.add(new IdItem(idOf(descriptor), nameOf(descriptor)));
			}
		}
		return items.toArray(new IdItem[items.size()]);
	}

	/**
	 * Filters the read to the single given company. A RemoteException gives a new empty list,
	 * while a null server result is passed through as it is.
	 */
	public static Collection getExternalCompanies(int companyId) {
		ContractorFilter filter = new ContractorFilter();
		filter.setCompanies(new Integer[] { Integer.valueOf(companyId) });
		try {
			return ServiceManager.instance().readDescriptor((short) 12, filter);
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return new ArrayList();
		}
	}

	/**
	 * Creates one StringItem per ISO country code, labelled in the current GUI locale and sorted
	 * by that label case-insensitively. The returned list is mutable.
	 */
	public static List getCountries() {
		Locale locale = GuiProperties.getCurrentLocale();
		List<StringItem> countries = new ArrayList<StringItem>();
		for (String iso : Locale.getISOCountries()) {
			countries.add(new StringItem(iso, new Locale("", iso).getDisplayCountry(locale)));
		}
		Collections.sort(countries, new Comparator<StringItem>() {
			public int compare(StringItem a, StringItem b) {
				return String.valueOf(a.getDescription()).compareToIgnoreCase(String.valueOf(b.getDescription()));
			}
		});
		return countries;
	}

	/**
	 * Same placeholder shape as getAnyDummyDescriptor, but with type code 150 instead of 0.
	 */
	public static BaseDescriptor getAnyDummyTicklerDescriptor() {
		BaseDescriptor descriptor = new BaseDescriptor(DUMMY_ID, (short) 150);
		descriptor.setName(ResourceManager.getString("any"));
		descriptor.setDescription("");
		return descriptor;
	}

	/**
	 * True only when the server returns at least one bean for the user type. Null, empty or a
	 * failed read all give false.
	 */
	public static boolean isTicklerFeatureAvailable(short userType) {
		TicklerFilter filter = new TicklerFilter();
		filter.setUserType(userType);
		try {
			Collection configurations = ServiceManager.instance().readBean((short) 150, filter);
			return configurations != null && !configurations.isEmpty();
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return false;
		}
	}

	/**
	 * Only the three handled user type codes build a filter. Any other type returns an empty list
	 * without a remote call. The vehicle filter takes the code inside a one-element array.
	 */
	public static Collection readUserCode(String cardCode, short userType) {
		Filter filter;
		switch (userType) {
		case 28:
			InternalUserFilter internal = new InternalUserFilter();
			internal.setParameterType(USER_PARAMETER_CARD_CODE);
			internal.setParameter(cardCode);
			filter = internal;
			break;
		case 29:
			ExternalUserFilter external = new ExternalUserFilter();
			external.setParameterType(USER_PARAMETER_CARD_CODE);
			external.setParameter(cardCode);
			filter = external;
			break;
		case 30:
			VehicleFilter vehicle = new VehicleFilter();
			vehicle.setParameterType(USER_PARAMETER_CARD_CODE);
			vehicle.setParameter(new String[] { cardCode });
			filter = vehicle;
			break;
		default:
			return Collections.emptyList();
		}
		try {
			return ServiceManager.instance().readBean(userType, filter);
		} catch (RemoteException ex) {
			GuiLogger.printEx(ex);
			return Collections.emptyList();
		}
	}

	/**
	 * Loads the meeting settings on each call and returns their writer header.
	 */
	public static String getWriterHeader() {
		MeetingSettings settings = (MeetingSettings) ServiceManager.instance().loadSettings(MeetingSettings.CFG_SETTINGS_NAME, new MeetingSettings());
		return settings.getWriterHeader();
	}

	/**
	 * Every element must be a CardFormatBean. Format ids are narrowed to byte, so ids above 127
	 * wrap, and a later bean with the same key replaces the earlier one.
	 */
	public static Map getCardFormatsByFieldId(Collection cardFormats) {
		Map<Byte, CardFormatBean> formats = new HashMap<Byte, CardFormatBean>();
		if (cardFormats != null) {
			for (Object format : cardFormats) {
				CardFormatBean bean = (CardFormatBean) format;
				formats.put(Byte.valueOf((byte) bean.getFormatId()), bean);
			}
		}
		return formats;
	}

	/**
	 * gridy is incremented before each add, so the first button lands one row below the incoming
	 * gridy. The constraints are changed in place and left on the last row, so the caller can keep
	 * adding below it.
	 */
	public static void addButtons(JPanel target, ButtonGroup group, GridBagConstraints constraints) {
		Enumeration<AbstractButton> buttons = group.getElements();
		constraints.gridx = 0;
		while (buttons.hasMoreElements()) {
			constraints.gridy++;
			target.add(buttons.nextElement(), constraints);
		}
	}

	/**
	 * Logs success at info level and failure at warn level, tagged with the card, or with the
	 * translated "unknown" for a null card.
	 */
	public static void createWriteCardLogEvent(CardBean card, boolean completed) {
		String tag = card != null ? BeanUtils.getTag(card) : ResourceManager.getString("unknown");
		if (completed) {
			GuiLogger.info(GuiUtils.class, "card written: " + tag);
		} else {
			GuiLogger.warn(GuiUtils.class, "card not written: " + tag);
		}
	}

	/**
	 * Pairs ids and keys by index. A shorter key array throws ArrayIndexOutOfBoundsException, and
	 * extra keys are ignored.
	 */
	private static IdItem[] newItems(int[] ids, String[] keys) {
		IdItem[] items = new IdItem[ids.length];
		for (int i = 0; i < ids.length; i++) {
			items[i] = IdItem.newItem(ids[i], keys[i]);
		}
		return items;
	}

	/**
	 * Returns a copy with last appended at the end; the input array is left unchanged.
	 */
	private static IdItem[] addLastOption(IdItem[] items, IdItem last) {
		IdItem[] result = new IdItem[items.length + 1];
		System.arraycopy(items, 0, result, 0, items.length);
		result[items.length] = last;
		return result;
	}

	/**
	 * IdItem is checked before Identifiable, and numbers use intValue, so Long 5 gives 5. Anything
	 * else, including the string "5" or null, gives Integer.MIN_VALUE as the no-id value.
	 */
	private static int idOf(Object item) {
		if (item instanceof IdItem) {
			return ((IdItem) item).getId();
		}
		if (item instanceof Identifiable) {
			return ((Identifiable) item).getId();
		}
		if (item instanceof Number) {
			return ((Number) item).intValue();
		}
		return Integer.MIN_VALUE;
	}

	/**
	 * Uses the Descriptor or IdItem name; any other object uses its string form, and null becomes
	 * "null".
	 */
	private static String nameOf(Object item) {
		if (item instanceof Descriptor) {
			return ((Descriptor) item).getName();
		}
		if (item instanceof IdItem) {
			return ((IdItem) item).getName();
		}
		return String.valueOf(item);
	}

	/**
	 * Only Descriptors have a separate description; every other item uses its name.
	 */
	private static String descriptionOf(Object item) {
		if (item instanceof Descriptor) {
			return ((Descriptor) item).getDescription();
		}
		return nameOf(item);
	}
}
