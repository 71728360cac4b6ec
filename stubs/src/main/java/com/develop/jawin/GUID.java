// Stand-in for com.develop.jawin.GUID of the Jawin COM bridge, outside this project.
package com.develop.jawin;

public class GUID {

	private final String value;

	public GUID(String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}
}
