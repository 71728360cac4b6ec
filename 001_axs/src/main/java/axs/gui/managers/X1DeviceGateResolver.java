/*
 * Static catalogue of gate types for several device families. Each X1DeviceGate has a type code, a
 * name key and an ordered list of io lines, each marked IN or OUT with an IdItem code and name.
 * All gates go into a map keyed by type code, which getGate reads. Two legacy types reuse the io
 * lists of door and turnstile, and two menu trees group the gate objects, with one nested group,
 * for X0 and XIO. The gate type arrays are plain id/name pairs for selection lists.
 */
package axs.gui.managers;

import axs.gui.util.IdItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalogue of the gate types of the X1-like devices (X1, X0, AxDoor, SuperTrax Lite, XIO), with their io lines.
 */
public class X1DeviceGateResolver {

	public enum IoType {
		IN, OUT
	}

	public static final GateType[] X1_DEVICE_LEGACY_GATE_TYPES = {
		new GateType((byte) 100, "X1Gate.type.legacyDoor"),
		new GateType((byte) 101, "X1Gate.type.legacyTurnstile")
	};

	public static final GateType[] X1_DEVICE_GATE_TYPES = {
		new GateType((byte) 1, "X1Gate.type.door"),
		new GateType((byte) 2, "X1Gate.type.turnstile"),
		new GateType((byte) 3, "X1Gate.type.barrier"),
		new GateType((byte) 4, "X1Gate.type.securityAlarm"),
		new GateType((byte) 5, "X1Gate.type.doorWithAlarm"),
		new GateType((byte) -2, "X1Gate.type.legacy")
	};

	/**
	 * Must stay above the gate constants: static initializers run in text order, and register
	 * writes to this map, so declaring it later would cause a NullPointerException during class
	 * initialization.
	 */
	private static final Map<Integer, X1DeviceGate> gates = new HashMap<Integer, X1DeviceGate>();

	/**
	 * register returns its argument, so each constant is both stored in the map and kept for the
	 * legacy entries and the menus below.
	 */
	private static final X1DeviceGate DOOR = register(new X1DeviceGate((byte) 1, "X1Gate.type.door", new X1DeviceGate.Io[] {
		in(3, "X1Gate.doorContact"), in(4, "X1Gate.exitButton"), out(5, "X1Gate.lockRelay") }));
	private static final X1DeviceGate TURNSTILE = register(new X1DeviceGate((byte) 2, "X1Gate.type.turnstile", new X1DeviceGate.Io[] {
		out(1, "X1Gate.entryRelay"), out(2, "X1Gate.exitRelay"), in(7, "X1Gate.entrySensor"), in(8, "X1Gate.exitSensor") }));
	private static final X1DeviceGate BARRIER = register(new X1DeviceGate((byte) 3, "X1Gate.type.barrier", new X1DeviceGate.Io[] {
		out(10, "X1Gate.openCommand"), in(7, "X1Gate.entrySensor"), in(8, "X1Gate.exitSensor") }));
	private static final X1DeviceGate SECURITY_ALARM = register(new X1DeviceGate((byte) 4, "X1Gate.type.securityAlarm", new X1DeviceGate.Io[] {
		in(3, "X1Gate.doorContact"), in(9, "X1Gate.emergencyInput"), out(6, "X1Gate.alarmRelay") }));
	private static final X1DeviceGate DOOR_WITH_ALARM = register(new X1DeviceGate((byte) 5, "X1Gate.type.doorWithAlarm", new X1DeviceGate.Io[] {
		in(3, "X1Gate.doorContact"), in(4, "X1Gate.exitButton"), out(5, "X1Gate.lockRelay"), out(6, "X1Gate.alarmRelay") }));

	static {
		// Legacy gates share the Io array object of DOOR and TURNSTILE, so getGate(100) lists the
		// same three lines as getGate(1).
		register(new X1DeviceGate((byte) 100, "X1Gate.type.legacyDoor", DOOR.ios));
		register(new X1DeviceGate((byte) 101, "X1Gate.type.legacyTurnstile", TURNSTILE.ios));
	}

	/**
	 * Children mix X1DeviceGate and nested X1DeviceGateGroup objects in a List<Object>, so readers
	 * must check each child's type.
	 */
	public static final X1DeviceGateGroup X0_DEVICE_MENU = new X1DeviceGateGroup("X0Gate.menu", new Object[] {
		DOOR, DOOR_WITH_ALARM, SECURITY_ALARM,
		new X1DeviceGateGroup("X1Gate.group.passages", new Object[] { TURNSTILE, BARRIER }) });

	public static final X1DeviceGateGroup XIO_DEVICE_MENU = new X1DeviceGateGroup("XioGate.menu", new Object[] {
		DOOR, TURNSTILE, BARRIER });

	private static X1DeviceGate register(X1DeviceGate gate) {
		// The byte code widens to an int key. -2 appears only in the GateType array and is never
		// registered, so getGate(-2) returns null.
		gates.put(Integer.valueOf(gate.typo), gate);
		return gate;
	}

	private static X1DeviceGate.Io in(int code, String name) {
		return new X1DeviceGate.Io(IoType.IN, new IdItem(code, name));
	}

	private static X1DeviceGate.Io out(int code, String name) {
		return new X1DeviceGate.Io(IoType.OUT, new IdItem(code, name));
	}

	public static X1DeviceGate getGate(int typo) {
		return gates.get(Integer.valueOf(typo));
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

	public static class X1DeviceGateGroup {
		public final String name;
		public final List<Object> children = new ArrayList<Object>();

		X1DeviceGateGroup(String name, Object[] children) {
			this.name = name;
			// The elements are added to the group's own list, so later changes to the passed array
			// don't show.
			for (int i = 0; i < children.length; i++) this.children.add(children[i]);
		}
	}

	public static class X1DeviceGate {
		public final byte typo;
		public final String name;
		private final Io[] ios;

		X1DeviceGate(byte typo, String name, Io[] ios) {
			this.typo = typo;
			this.name = name;
			this.ios = ios;
		}

		/**
		 * Builds a new array through IdItem.newItem, in io order, so index i matches index i of
		 * getIoTypes.
		 */
		public IdItem[] getIoName() {
			IdItem[] names = new IdItem[ios.length];
			for (int i = 0; i < ios.length; i++) names[i] = IdItem.newItem(ios[i].item.getId(), ios[i].item.getName());
			return names;
		}

		public String[] getIoTypes() {
			String[] types = new String[ios.length];
			// The enum's toString gives "IN" or "OUT".
			for (int i = 0; i < ios.length; i++) types[i] = ios[i].type.toString();
			return types;
		}

		public static class Io {
			private final IoType type;
			private final IdItem item;

			Io(IoType type, IdItem item) {
				this.type = type;
				this.item = item;
			}

			static IdItem _access$000(Io io) {
				return io.item;
			}
		}
	}
}
