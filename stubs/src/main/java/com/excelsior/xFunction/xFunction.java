// Stand-in for com.excelsior.xFunction.xFunction of the Excelsior xFunction native-call library, outside this project: no native library can be loaded here, so every binding fails.
package com.excelsior.xFunction;

public class xFunction {

	private final String library;
	private final String function;

	public xFunction(String library, String function) throws xFunctionException {
		this.library = library;
		this.function = function;
		throw new xFunctionException("Native library " + library + " is not available on this machine: cannot bind " + function);
	}

	public Object invoke(Argument... args) throws xFunctionException {
		throw new xFunctionException("Native function " + function + " of " + library + " is not available on this machine");
	}
}
