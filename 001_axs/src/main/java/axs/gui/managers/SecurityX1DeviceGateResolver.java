/*
 * Static catalogue of gate types. Each gate is registered once in a map keyed by its id and
 * carries two parallel arrays: io items (a code and a name key) and one int per item. The public
 * type array offers ids 1, 2 and 4 as plain id/name pairs. getGate answers the full entry, or null
 * for any other id.
 */
package axs.gui.managers;

import axs.gui.util.IdItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Catalogue of the gate types of the security X1 devices, with their io lines.
 */
public class SecurityX1DeviceGateResolver {

	public static final GateType[] SECURITY_X1_DEVICE_GATE_TYPES = {
		new GateType((byte) 1, "SecurityX1Gate.type.intrusionZone"),
		new GateType((byte) 2, "SecurityX1Gate.type.perimeter"),
		new GateType((byte) 4, "SecurityX1Gate.type.securityDoor")
	};

	/**
	 * Written only by register, which only the static block calls, so the map doesn't change after
	 * class initialization.
	 */
	private static final Map<Integer, SecurityX1DeviceGate> gates = new HashMap<Integer, SecurityX1DeviceGate>();

	static {
		// ioName and ioId run in parallel, so both must have the same length and order. In gate 4,
		// for example, the item with code 4 sits at index 2 and pairs with ioId value 1.
		register(new SecurityX1DeviceGate((byte) 1, "SecurityX1Gate.type.intrusionZone",
			new IdItem[] { new IdItem(1, "SecurityX1Gate.detector"), new IdItem(2, "SecurityX1Gate.tamper"), new IdItem(3, "SecurityX1Gate.siren") },
			new int[] { 0, 0, 1 }));
		register(new SecurityX1DeviceGate((byte) 2, "SecurityX1Gate.type.perimeter",
			new IdItem[] { new IdItem(1, "SecurityX1Gate.detector"), new IdItem(3, "SecurityX1Gate.siren") },
			new int[] { 0, 1 }));
		register(new SecurityX1DeviceGate((byte) 4, "SecurityX1Gate.type.securityDoor",
			new IdItem[] { new IdItem(1, "SecurityX1Gate.doorContact"), new IdItem(2, "SecurityX1Gate.tamper"),
				new IdItem(4, "SecurityX1Gate.lockRelay"), new IdItem(3, "SecurityX1Gate.siren") },
			new int[] { 0, 0, 1, 1 }));
	}

	/**
	 * A second gate with the same id would replace the first.
	 */
	private static void register(SecurityX1DeviceGate gate) {
		gates.put(Integer.valueOf(gate.getId()), gate);
	}

	/**
	 * Ids without an entry, such as 3, give null.
	 */
	public static SecurityX1DeviceGate getGate(int id) {
		return gates.get(Integer.valueOf(id));
	}

	public static class GateType {
		private final byte id;
		private final String name;

		GateType(byte id, String name) {
			this.id = id;
			this.name = name;
		}

		public byte getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

	public static class SecurityX1DeviceGate extends GateType {
		private final IdItem[] ioName;
		private final int[] ioId;

		SecurityX1DeviceGate(byte id, String name, IdItem[] ioName, int[] ioId) {
			super(id, name);
			this.ioName = ioName;
			this.ioId = ioId;
		}

		/**
		 * Returns a new array filled through IdItem.newItem from each stored id and name, in
		 * catalogue order.
		 */
		public IdItem[] getIoName() {
			IdItem[] names = new IdItem[ioName.length];
			for (int i = 0; i < ioName.length; i++) names[i] = IdItem.newItem(ioName[i].getId(), ioName[i].getName());
			return names;
		}

		public int[] getIoId() {
			// clone gives the caller its own int array, so changes to it don't reach the
			// catalogue.
			return ioId.clone();
		}
	}
}
