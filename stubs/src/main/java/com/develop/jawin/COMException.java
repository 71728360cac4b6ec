// Stand-in for com.develop.jawin.COMException of the Jawin COM bridge, outside this project.
package com.develop.jawin;

public class COMException extends Exception {

	private static final long serialVersionUID = 1L;

	public COMException(String message) {
		super(message);
	}
}
