/*
 * Builds, once when the class loads, a map of typologies keyed by byte code. Each typology has a
 * resource key for its name, a group in a two-level tree under GROUP_ROOT, and an ordered array of
 * io lines. getGate looks a typology up by its code, and getGates lists the typologies of one
 * group in registration order.
 */
package axs.gui.managers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalogue of the gate typologies, grouped for the typology menu, with the io lines of each typology.
 */
public class GateResolver {

	/**
	 * Created before the other groups, which attach to it; each GateGroup constructor adds itself
	 * to its parent's children.
	 */
	public static final GateGroup GROUP_ROOT = new GateGroup("Gate.group.root", null);
	private static final GateGroup GROUP_DOORS = new GateGroup("Gate.group.doors", GROUP_ROOT);
	private static final GateGroup GROUP_PASSAGES = new GateGroup("Gate.group.passages", GROUP_ROOT);

	/**
	 * Values stored in Io.type and returned by getIoTypes.
	 */
	private static final int IN = 0;
	private static final int OUT = 1;

	/**
	 * A LinkedHashMap keeps registration order, which getGates preserves; the keys are boxed
	 * typology codes.
	 */
	private static final Map gates = new LinkedHashMap();

	static {
		register(new Gate((byte) 1, "Gate.typology.door", GROUP_DOORS, new Gate.Io[] {
			new Gate.Io(IN, "Gate.io.doorContact"), new Gate.Io(IN, "Gate.io.exitButton"), new Gate.Io(OUT, "Gate.io.lockRelay") }));
		register(new Gate((byte) 2, "Gate.typology.doorSurrogate", GROUP_DOORS, new Gate.Io[] {
			new Gate.Io(OUT, "Gate.io.lockRelay") }));
		// Code 3 hangs directly under the root and has no io lines, so both of its io arrays are
		// empty.
		register(new Gate((byte) 3, "Gate.typology.nonControlled", GROUP_ROOT, new Gate.Io[0]));
		register(new Gate((byte) 4, "Gate.typology.turnstile", GROUP_PASSAGES, new Gate.Io[] {
			new Gate.Io(IN, "Gate.io.entrySensor"), new Gate.Io(IN, "Gate.io.exitSensor"),
			new Gate.Io(OUT, "Gate.io.entryRelay"), new Gate.Io(OUT, "Gate.io.exitRelay") }));
		register(new Gate((byte) 5, "Gate.typology.barrier", GROUP_PASSAGES, new Gate.Io[] {
			new Gate.Io(IN, "Gate.io.vehicleSensor"), new Gate.Io(OUT, "Gate.io.openCommand") }));
		register(new Gate((byte) 6, "Gate.typology.doorWithAlarm", GROUP_DOORS, new Gate.Io[] {
			new Gate.Io(IN, "Gate.io.doorContact"), new Gate.Io(IN, "Gate.io.exitButton"),
			new Gate.Io(OUT, "Gate.io.lockRelay"), new Gate.Io(OUT, "Gate.io.alarmRelay") }));
	}

	/**
	 * A second registration with the same code would replace the earlier gate but keep the earlier
	 * map position.
	 */
	private static void register(Gate gate) {
		gates.put(new Byte(gate.typo), gate);
	}

	/**
	 * Returns null for an unregistered code such as 0 or 7.
	 */
	public static Gate getGate(byte typo) {
		return (Gate) gates.get(new Byte(typo));
	}

	/**
	 * Groups are compared by identity, and the list is read-only. The root gives only code 3,
	 * doors give 1, 2 and 6, and passages give 4 and 5.
	 */
	public static List getGates(GateGroup group) {
		List list = new ArrayList();
		for (Iterator it = gates.values().iterator(); it.hasNext();) {
			Gate gate = (Gate) it.next();
			if (gate.group == group) list.add(gate);
		}
		return Collections.unmodifiableList(list);
	}

	/**
	 * Node of the group tree; name is a resource key, and parent is null for GROUP_ROOT.
	 */
	public static class GateGroup {
		public final String name;
		public final GateGroup parent;
		/**
		 * Filled by the children's constructors in creation order.
		 */
		public final List children = new ArrayList();

		GateGroup(String name, GateGroup parent) {
			this.name = name;
			this.parent = parent;
			if (parent != null) parent.children.add(this);
		}
	}

	public static class Gate {
		public final byte typo;
		public final String name;
		public final GateGroup group;
		public final Io[] ios;

		Gate(byte typo, String name, GateGroup group, Io[] ios) {
			this.typo = typo;
			this.name = name;
			this.group = group;
			this.ios = ios;
		}

		/**
		 * Parallel to getIoTypes: index i of both arrays describes the same line. For example,
		 * code 5 gives Gate.io.vehicleSensor and Gate.io.openCommand with types 0 and 1.
		 */
		public String[] getIoDescriptions() {
			String[] descriptions = new String[ios.length];
			for (int i = 0; i < ios.length; i++) descriptions[i] = ios[i].description;
			return descriptions;
		}

		public int[] getIoTypes() {
			int[] types = new int[ios.length];
			for (int i = 0; i < ios.length; i++) types[i] = ios[i].type;
			return types;
		}

		public static class Io {
			public final int type;
			public final String description;

			Io(int type, String description) {
				this.type = type;
				this.description = description;
			}
		}
	}
}
