// Stand-in for com.excelsior.xFunction.xFunctionException of the Excelsior xFunction native-call library, outside this project.
package com.excelsior.xFunction;

public class xFunctionException extends Exception {

	private static final long serialVersionUID = 1L;

	public xFunctionException(String message) {
		super(message);
	}
}
