// Stand-in for axs.wsm.beans.BeanUtils of the maker's library, outside this project: names and families of the bean types.
package axs.wsm.beans;

import axs.object.beans.BeanConstants;
import axs.wsm.descriptor.Descriptor;

import java.util.Arrays;

public class BeanUtils {

	private static final short[] USER_TYPES = { 28, 29, 30, 33 };

	private static final short[] HUMAN_USER_TYPES = { 28, 29, 33, 133 };

	private static final short[] SEARCHABLE_TYPES = { 11, 12, 28, 29, 30, 33, 47, 133 };

	private static final short[] GATE_TYPES = { 1, 122, 123, 215 };

	private static final short[] TERMINAL_TYPES = { 5, 216 };

	private static final short[] IO_PORT_TYPES = { 6, 7, 177 };

	private static final short[] IOX_TYPES = { 162, 163 };

	private static final short[] TERMINAL_WITH_IO_TYPES = {
		72, 131, 154, 160, 167, 187, 195, 205, 206, 207, 208, 222, 241, 242, 243, 245, 246, 247, 248, 249, 250,
		253, 254
	};

	private static final short[] SECURITY_DEVICE_TYPES = { 160 };

	private static final short[] TRAX_TYPES = { 82, 111, 121, 152, 244 };

	private static final short[] LEGACY_AC_TYPES = { 92, 93, 94, 98, 99, 142 };

	private static final short[] READER_TYPES = {
		32, 35, 36, 137, 138, 155, 164, 165, 172, 173, 174, 175, 176, 179, 184, 185, 186, 190, 191, 197, 198,
		199, 201, 202, 203, 204, 205, 206, 220, 226, 240, 252, 258
	};

	private static final short[] WSM_CONTROLLABLE_TYPES = { 8 };

	private static final short[] TREE_TYPES = {
		1, 2, 5, 6, 7, 9, 11, 12, 13, 14, 17, 19, 21, 22, 23, 24, 25, 26, 31, 32, 35, 36, 39, 41, 42, 43, 44, 54,
		55, 61, 62, 63, 97, 100, 102, 105, 122, 123, 126, 129, 136, 141, 147, 177, 211, 215, 216, 218, 219, 221,
		251
	};

	private static final short[] PCC_DEVICE_TYPES = { 5, 32, 35, 36 };

	private BeanUtils() {
	}

	private static boolean contains(short[] types, short type) {
		for (short t : types) {
			if (t == type) return true;
		}
		return false;
	}

	public static boolean isNew(ExtCoreBean bean) {
		return bean == null || bean.getId() == 0;
	}

	public static String typeToString(short type) {
		return type >= 0 && type < BeanConstants.info.length ? BeanConstants.info[type].getString() : "type" + type;
	}

	public static String typesToString(short[] types) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; types != null && i < types.length; i++) {
			if (i > 0) sb.append(", ");
			sb.append(typeToString(types[i]));
		}
		return sb.append(']').toString();
	}

	public static String getTypeName(short type) {
		return "Type." + typeToString(type);
	}

	public static String getTag(short type, int id) {
		return typeToString(type) + "[" + id + "]";
	}

	public static String getTag(ExtCoreBean bean) {
		return bean == null ? "null" : getTag(bean.getType(), bean.getId());
	}

	public static String getTag(Descriptor descriptor) {
		return descriptor == null ? "null" : getTag(descriptor.getType(), descriptor.getId());
	}

	public static short[] getAllTypes() {
		short[] all = new short[BeanConstants.info.length];
		int count = 0;
		for (short i = 1; i < BeanConstants.info.length; i++) {
			if (BeanMetaData.extBeanClass(i) != null) all[count++] = i;
		}
		return Arrays.copyOf(all, count);
	}

	public static short[] getUserTypes() {
		return USER_TYPES.clone();
	}

	public static boolean isUserType(short type) {
		return contains(USER_TYPES, type);
	}

	public static short[] getHumanUserTypes() {
		return HUMAN_USER_TYPES.clone();
	}

	public static short[] getSearchableTypes() {
		return SEARCHABLE_TYPES.clone();
	}

	public static short[] getGateTypes() {
		return GATE_TYPES.clone();
	}

	public static boolean isGate(short type) {
		return contains(GATE_TYPES, type);
	}

	public static boolean isGateObserver(short type) {
		return contains(TERMINAL_TYPES, type);
	}

	public static short[] getTerminalTypes() {
		return TERMINAL_TYPES.clone();
	}

	public static short[] getControllableTerminalTypes() {
		return TERMINAL_TYPES.clone();
	}

	public static boolean isAccessControlTerminal(short type) {
		return contains(TERMINAL_TYPES, type);
	}

	public static boolean isIOPort(short type) {
		return contains(IO_PORT_TYPES, type);
	}

	public static boolean isIOX(short type) {
		return contains(IOX_TYPES, type);
	}

	public static boolean isTerminalWithIO(short type) {
		return contains(TERMINAL_WITH_IO_TYPES, type);
	}

	public static boolean isSecurityDevice(short type) {
		return contains(SECURITY_DEVICE_TYPES, type);
	}

	public static boolean isSecDevice(short type) {
		return contains(SECURITY_DEVICE_TYPES, type);
	}

	public static boolean isSecZoneDevice(short type) {
		return contains(SECURITY_DEVICE_TYPES, type);
	}

	public static short[] getSecZoneDeviceTypes() {
		return SECURITY_DEVICE_TYPES.clone();
	}

	public static boolean isTraxType(short type) {
		return contains(TRAX_TYPES, type);
	}

	public static short[] getReadOnlyChildrenAddressTypes() {
		return TRAX_TYPES.clone();
	}

	public static short[] getLegacyAcTypes() {
		return LEGACY_AC_TYPES.clone();
	}

	public static boolean isLegacyAcTypes(short type) {
		return contains(LEGACY_AC_TYPES, type);
	}

	public static boolean isReader(short type) {
		return contains(READER_TYPES, type);
	}

	public static short[] getControllableTypes() {
		return BeanMetaData.getControllableTypes();
	}

	public static short[] getStrictlyControllableTypes() {
		return BeanMetaData.getControllableTypes();
	}

	public static short[] getPccTypes() {
		short[] controllables = BeanMetaData.getControllableTypes();
		short[] types = Arrays.copyOf(controllables, controllables.length + PCC_DEVICE_TYPES.length);
		System.arraycopy(PCC_DEVICE_TYPES, 0, types, controllables.length, PCC_DEVICE_TYPES.length);
		return types;
	}

	public static boolean isControllable(short type) {
		return contains(BeanMetaData.getControllableTypes(), type);
	}

	public static boolean isWsmControllable(short type) {
		return contains(WSM_CONTROLLABLE_TYPES, type);
	}

	public static boolean isDescriptorOnTree(short type) {
		return contains(TREE_TYPES, type) || isControllable(type) || isReader(type) || isIOX(type);
	}
}
