// Stand-in for com.develop.jawin.AXComponent of the Jawin COM bridge, outside this project: there is no COM on this machine, so no ActiveX control is ever hosted and initInstance is never called.
package com.develop.jawin;

import java.awt.Canvas;

public abstract class AXComponent extends Canvas {

	private static final long serialVersionUID = 1L;

	private final GUID clsID;

	protected AXComponent(GUID clsID) throws COMException {
		this.clsID = clsID;
	}

	protected abstract void initInstance() throws COMException;

	protected Object getControl() throws COMException {
		throw new COMException("ActiveX control " + clsID + " is not available on this machine");
	}
}
