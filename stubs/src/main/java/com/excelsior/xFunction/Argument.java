// Stand-in for com.excelsior.xFunction.Argument of the Excelsior xFunction native-call library, outside this project.
package com.excelsior.xFunction;

public class Argument {

	private final String type;
	protected Object value;

	protected Argument(String type, Object value) {
		this.type = type;
		this.value = value;
	}

	public Argument(char value) {
		this("char", Character.valueOf(value));
	}

	public Argument(short value) {
		this("short", Short.valueOf(value));
	}

	public Argument(int value) {
		this("int", Integer.valueOf(value));
	}

	public static Argument create(String type, Object value) {
		if (type.endsWith("*")) {
			return new Pointer(type, value);
		}
		return new Argument(type, value);
	}

	public String getType() {
		return type;
	}
}
