// Stand-in for com.WacomGSS.STU.STUException of the Wacom STU signature pad SDK, outside this project.
package com.WacomGSS.STU;

public class STUException extends Exception {

	private static final long serialVersionUID = 1L;

	public STUException(String message) {
		super(message);
	}
}
